/*
 * Concrete binding for the menu screen: mapBindings gives five slots. The root FrameLayout in slot
 * 0 is kept here as rootLayout, and the four id-mapped views are passed to MenuScreenBinding.
 * Construction tags the root with this binding and calls invalidateAll; executeBindings only
 * resets the dirty flag, and hasPendingBindings is true while that flag is nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sxixm.sp.R;

public class MenuScreenBindingImpl extends MenuScreenBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView, error view, update button and loading frame take slots 1 to 4; a new
        // id added here also needs the slot count 5 below raised.
        sViewsWithIds.put(R.id.recyclerViewMenu, 1);
        sViewsWithIds.put(R.id.errorView, 2);
        sViewsWithIds.put(R.id.updateBtn, 3);
        sViewsWithIds.put(R.id.now_loading, 4);
    }
    // views
    public final FrameLayout rootLayout;

    public MenuScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MenuScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the error view is slot 2, the loading frame 4, the
        // RecyclerView 1 and the update button 3.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.CustomButton) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
