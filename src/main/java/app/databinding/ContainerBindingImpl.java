package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

/**
 * Root-only binding with one slot and no view id table.
 */
public class ContainerBindingImpl extends ContainerBinding {

    public long dirtyFlags = -1L;

    public ContainerBindingImpl(b.j.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }
    private ContainerBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);

        root.setTag(R$id.dataBinding, this);
        // Runs last, so the fields and the root's binding tag are set before g() reaches l().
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
