package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for MenuListOtherItemBindingImpl2, which keeps its own root layout field.
 */
public abstract class MenuListOtherItemBinding2 extends ViewDataBinding {
    public MenuListOtherItemBinding2(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView componentArg3
        ) {
        super(componentArg0, componentArg1,intArg0);
    }
}
