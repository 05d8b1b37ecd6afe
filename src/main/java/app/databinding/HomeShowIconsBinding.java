package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * LinearLayout root that includes the same content layout twice, as two separate child bindings.
 */
public class HomeShowIconsBinding extends HomeShowIconBaseBinding {
    public long dirtyFlags;
    public final HomeItemBinding firstIconContent;
    public final HomeItemBinding secondIconContent;
    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(3);

    static {
        // There is one entry per copy, in slots 1 and 2. No ids are mapped, so j gets null.
        includes.a(0, new String[]{"home_show_icon_content_layout", "home_show_icon_content_layout"}, new int[]{1, 2}, new int[]{R.layout.home_show_icon_content_layout, R.layout.home_show_icon_content_layout});
    }

    public HomeShowIconsBinding(b.j.c_2 dataBindingComponent, View view) {
        // The count 3 covers the root plus the two includes.
        this(dataBindingComponent, view, ViewDataBinding.j(dataBindingComponent, view, 3, includes, null));
    }

    private HomeShowIconsBinding(b.j.c_2 dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.firstIconContent = (HomeItemBinding) bindings[1];
        if (this.firstIconContent != null) {
            this.firstIconContent.i = this;
        }
        this.secondIconContent = (HomeItemBinding) bindings[2];
        if (this.secondIconContent != null) {
            this.secondIconContent.i = this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Children are cleared in the same order that g() handles them.
        this.firstIconContent.c();
        this.secondIconContent.c();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstIconContent.e()) {
            return true;
        }
        // The second child is checked only if this binding and the first child both return false.
        if (this.secondIconContent.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.firstIconContent.g();
        this.secondIconContent.g();
        l();
    }
}
