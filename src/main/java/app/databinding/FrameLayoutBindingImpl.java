package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

/**
 * Root-only binding with a single slot and no view id table, so bindings[0] is the only entry.
 */
public class FrameLayoutBindingImpl extends FrameLayoutBinding {

    public long dirtyFlags = -1L;

    public FrameLayoutBindingImpl(b.j.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }
    private FrameLayoutBindingImpl(b.j.c_2 bindingComponent, View root, Object[] bindings) {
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
            // Any non-zero value makes e() return true. b() resets it to 0.
            this.dirtyFlags = 1;
        }
        l();
    }
}
