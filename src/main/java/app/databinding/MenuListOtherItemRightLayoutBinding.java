/*
 * Abstract base that accepts the item frame and category text but forwards only component, root
 * and field count to ViewDataBinding, storing neither view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for MenuListOtherItemRightLayoutBindingImpl, which keeps its own root layout field.
 */
public abstract class MenuListOtherItemRightLayoutBinding extends ViewDataBinding {
    public MenuListOtherItemRightLayoutBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView componentArg3
        ) {
        super(componentArg0, componentArg1,intArg0);
    }
}
