/*
 * Binds the main container fragment layout: mapBindings fills a two-slot array from the root tree,
 * and the private constructor gives slot 1, sub_contents, to SubContentsBaseBinding as a
 * FrameLayout and keeps slot 0 as mboundView0. It then registers itself on the root and marks
 * itself dirty. The three overrides share mDirtyFlags under the instance lock: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

/**
 * FrameLayout root in slot 0; sub_contents is the only id-only view, at slot 1.
 */
public class FragmentMainContainerBinding extends SubContentsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_contents, 1);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public FragmentMainContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, so the array holds just the root and sub_contents.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentMainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slots must be FrameLayouts; another view type under sub_contents throws
        // ClassCastException before any field of this class is set.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1L start value; hasPendingBindings() stays true until executeBindings() zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
