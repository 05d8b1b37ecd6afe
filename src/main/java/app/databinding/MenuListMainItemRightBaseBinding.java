/*
 * Abstract base that forwards the component, root and field count to ViewDataBinding and keeps the
 * one included item binding it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuListMainItemRightBaseBinding extends ViewDataBinding {

    /**
     * Included menu_list_main_item_view binding, read from slot 2 by MenuListMainItemRightLayoutBinding.
     */
    public final MenuListItemBinding menuListItem;

    public MenuListMainItemRightBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            MenuListItemBinding menuListItem) {
        super(bindings, root, localFieldCount);
        // Stored as given; a null from an empty include slot passes through unchanged.
        this.menuListItem = menuListItem;
    }

}
