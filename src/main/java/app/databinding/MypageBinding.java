package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for MypageBindingImpl. It holds the LinearLayout passed in as componentArg2.
 */
public abstract class MypageBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public MypageBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.LinearLayout componentArg2
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.rootLayout = componentArg2;
    }
    public static final int defaultId = 0;
}
