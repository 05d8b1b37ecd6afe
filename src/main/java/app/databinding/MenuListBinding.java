package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import binding.component.BindingComponent;

import com.sxixm.sp.R;

public class MenuListBinding extends MenuListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: root 0, the LinearLayout at 1 holding the include, and the item binding at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"menu_list_main_item_view"}, new int[]{2},
                new int[]{R.layout.menu_list_main_item_view});
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public MenuListBinding(BindingComponent bindingComponent, View root) {
        // null because this layout registers no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private MenuListBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1; g() below sets 0x2L, as HomePagerBinding does with the
        // same count.
        super(bindingComponent, root, 1
            , (app.databinding.MenuListItemBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        if (this.menuListItem != null) {
            // the included binding points back to its container
            this.menuListItem.i = this;
        }
        root.setTag(R$id.dataBinding, this);
        g();
    }
//</editor-fold>

    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        menuListItem.g();
        l();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuListItem.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the include's c() is called outside the lock.
        this.menuListItem.c();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
