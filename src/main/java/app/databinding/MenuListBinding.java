/*
 * Binds a menu list layout: a LinearLayout root with a nested LinearLayout holding one included
 * menu item, whose binding is kept as menuListItem. After mapping three slots, the constructor
 * clears view tags, registers the include, tags the root and invalidates all. Each later call on
 * this binding is passed on to the include: invalidation, the pending check and, through
 * executeBindingsOn(), the bindings pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

public class MenuListBinding extends MenuListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root, 1 the nested LinearLayout, and 2 the
        // menu_list_main_item_view include placed inside slot 1; there are no id-only views, so
        // mapBindings gets null for them.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"menu_list_main_item_view"}, new int[]{2},
                new int[]{R.layout.menu_list_main_item_view});
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public MenuListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1; invalidateAll() below sets 0x2L, as HomePagerBinding does with the
        // same count.
        super(bindingComponent, root, 1
            , (app.databinding.MenuListItemBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // invalidateAll() and hasPendingBindings() rely on this include being present, since they
        // call it without a null check.
        if (this.menuListItem != null) {
            // the included binding points back to its container
            setContainedBinding(this.menuListItem);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        menuListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read after this binding's own flag and outside this binding's lock.
        if (menuListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the include's executeBindingsOn() is called outside the lock.
        executeBindingsOn(this.menuListItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
