package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

/**
 * Layout with only a root frame. It has no mapped view ids, so one slot is enough.
 */
public class SimpleFrameBindingImpl extends SimpleFrameBinding {

    /**
     * All bits are set at creation. g() in the constructor narrows the value to 1, which is still
     * non-zero.
     */
    public long dirtyFlags = -1L;

    public SimpleFrameBindingImpl(b.j.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }
    private SimpleFrameBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);

        root.setTag(R$id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        l();
    }
}
