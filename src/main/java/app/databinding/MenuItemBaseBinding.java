/*
 * Abstract ViewDataBinding base for a menu item of a FrameLayout and a CustomTextView. The
 * constructor forwards the component, root view and local field count and keeps no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
    public MenuItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            final FrameLayout itemBase,
            final CustomTextView category) {
        super(bindingComponent, root, localFieldCount);
    }
}
