/*
 * Binds a one-view layout on top of SimpleFrameBinding: mapBindings returns a single slot holding
 * the root frame, which the superclass receives. The constructor clears rootLayout's tag, records
 * this binding on the root and then calls invalidateAll. After that, hasPendingBindings is true
 * until executeBindings resets dirtyFlags to 0. Each later invalidateAll sets the flag again and
 * requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameBindingImpl extends SimpleFrameBinding {

    /**
     * All bits are set at creation. invalidateAll() in the constructor narrows the value to 1, which is still
     * non-zero.
     */
    public long dirtyFlags = -1L;

    public SimpleFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SimpleFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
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
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
