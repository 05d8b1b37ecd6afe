/*
 * Base type for a home item binding, exposing the layout's root relative layout as rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    /**
     * intArg0 is the observed-field count handed to ViewDataBinding, and the implementation passes
     * 0.
     */
    public HomeItemBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.RelativeLayout componentArg2
        , android.widget.ImageView componentArg3
        , jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView componentArg4
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.rootLayout = componentArg2;
    }
}
