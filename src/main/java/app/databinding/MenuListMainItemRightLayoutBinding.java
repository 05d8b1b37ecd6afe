/*
 * Binds the right-aligned main menu item, whose content is an included layout rather than views
 * found by id: sIncludes tells mapBindings to bind menu_list_main_item_view inside slot 1 and
 * store its binding at slot 2. The constructor passes that binding to the base, registers it as
 * contained, tags the root and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's own mDirtyFlags first and then forward to
 * menuListItem, so the include is marked, checked and executed together with its parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

/**
 * Same slot layout as MenuListBinding: root 0, the LinearLayout at 1 holding the include, and the
 * item binding at 2.
 */
public class MenuListMainItemRightLayoutBinding extends MenuListMainItemRightBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The item view is included inside slot 1, not in the root.
        sIncludes.setIncludes(1, new String[]{"menu_list_main_item_view"}, new int[]{2},
                new int[]{R.layout.menu_list_main_item_view});
    }

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public MenuListMainItemRightLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed; every slot comes from the root, slot 1 or the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
//<editor-fold defaultstate="collapsed" desc="View Traversal">
    private MenuListMainItemRightLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the include's binding object, not a view, so it is cast to
        // MenuListItemBinding; a null there passes through the cast.
        super(bindingComponent, root, 1
            , (app.databinding.MenuListItemBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        if (this.menuListItem != null) {
            // the included binding points back to its container
            setContainedBinding(this.menuListItem);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mDirtyFlags, though declared at the end of the class, is already initialised by this
        // point, so this call's write to it is the one that stays.
        invalidateAll();
    }
//</editor-fold>

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L goes with a local field count of 1, matching MenuListBinding.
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
        // Asked only when this binding's own flags are zero.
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
        // Runs after the lock is released.
        executeBindingsOn(this.menuListItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
