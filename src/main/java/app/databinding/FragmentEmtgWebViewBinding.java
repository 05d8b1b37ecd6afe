/*
 * Binds the web-view fragment layout: the public constructor maps the root view tree into a
 * three-slot array using sViewsWithIds, and the private constructor hands slots 1 and 2 to
 * WebViewToolbarBaseBinding as a LinearLayout and a WebViewToolBar and keeps slot 0 as
 * mboundView0. mDirtyFlags is the only state, guarded by the instance lock: invalidateAll sets it
 * to 1 and requests a rebind, hasPendingBindings reports any nonzero value, and executeBindings
 * zeroes it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

/**
 * Binding whose root FrameLayout is slot 0; the two ids registered below take slots 1 and 2.
 */
public class FragmentEmtgWebViewBinding extends WebViewToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emtghelperlib_webview, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public FragmentEmtgWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEmtgWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's parameter order; a view of another type at
        // slot 1 or 2 throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This keyed tag is kept apart from the plain tag cleared above, so the binding can be
        // found from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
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
