package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.library.R$id;

import binding.component.BindingComponent;

import com.sxixm.sp.R;

/**
 * FrameLayout root in slot 0; sub_contents is the only id-only view, at slot 1.
 */
public class SubContentsBinding extends SubContentsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_contents, 1);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public SubContentsBinding(BindingComponent bindingComponent, View root) {
        // Two slots, so the array holds just the root and sub_contents.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SubContentsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R$id.dataBinding, this);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
                // Overwrites the -1L start value; e() stays true until b() zeroes it.
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
