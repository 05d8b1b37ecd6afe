package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeContainerBinding extends RelativeContainerBaseBinding {

    public long dirtyFlags = -1;

    public RelativeContainerBinding(b.j.c_2 bindingComponent, View root) {
        // Only slot 0 is read, so the count is 1 and no includes or id map are needed.
        super(bindingComponent, root, 0,
                (RelativeLayout) ViewDataBinding.j(bindingComponent, root, 1, null, null)[0]);
        // this.root is the mapped layout field, distinct from the root parameter tagged on the
        // next line.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
