/*
 * Binds a layout that is only a RelativeLayout. The constructor maps one slot inline and passes it
 * to the superclass as root, then tags the root view with this binding and marks it dirty. The
 * three overrides share dirtyFlags under the object lock, and executing only clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeContainerBinding extends RelativeContainerBaseBinding {

    public long dirtyFlags = -1;

    public RelativeContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
