/*
 * Builds the my page binding from an inflated view tree and finds the view with id
 * emtghelperlibWebviewMYPAGE through the id map. That view is cast to LinearLayout and the root to
 * FrameLayout, so the layout must use those types or the constructor throws ClassCastException.
 * After the views are wired, the root is tagged with this binding, and invalidateAll marks it
 * dirty and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * Two slots. The frame at index 0 is kept here as rootLayout, and the view mapped to index 1
 * goes to the superclass as container.
 */
public class MypageBindingImpl extends MypageBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.emtghelperlibWebviewMYPAGE, 1);
    }
    public long dirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;

    public MypageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private MypageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // Assigned after super() because MypageBinding has no field for the root frame.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root at slot 0.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
