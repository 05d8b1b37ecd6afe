/*
 * Base type for a blog item binding, exposing the layout's root frame as rootLayout to code that
 * holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BlogItemBinding extends ViewDataBinding {
    public final android.widget.FrameLayout rootLayout;
    /**
     * intArg0 is the observed-field count handed to ViewDataBinding.
     */
    public BlogItemBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView componentArg3
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.rootLayout = componentArg2;
    }
}
