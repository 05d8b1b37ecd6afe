/*
 * Abstract base that stores the binding of an included menu list item in a final field and passes
 * the rest on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuListBaseBinding extends ViewDataBinding {

    public final MenuListItemBinding menuListItem;

    public MenuListBaseBinding(
            Object bindings,
            View root,
            int localFieldCount,
            MenuListItemBinding menuListItem) {
        super(bindings, root, localFieldCount);
        this.menuListItem = menuListItem;
    }

}
