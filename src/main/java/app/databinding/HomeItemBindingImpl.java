/*
 * Builds the home item binding from an inflated view tree. mapBindings fills three slots: the root
 * relative layout at 0, and the views with ids home_thumbnail and item_icon at 1 and 2. The
 * constructor hands these to HomeItemBinding, tags the root with this binding and marks it dirty.
 * The only pending state is the single dirtyFlags value, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class HomeItemBindingImpl extends HomeItemBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 is cast to
        // ImageView and slot 2 to the icon view.
        viewIds.put(R.id.home_thumbnail, 1);
        viewIds.put(R.id.item_icon, 2);
    }
    public long dirtyFlags = -1L;

    public HomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView) bindings[2]
            );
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
        // Flags are written under the instance lock. requestRebind() is called after the lock is released.
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
