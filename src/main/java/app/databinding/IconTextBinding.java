package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final View touchView;
    /**
     * Keeps the icon, title and touch views in argument order. The touch view is typed as a plain
     * View.
     */
    public IconTextBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.ImageView componentArg2
        , android.widget.TextView componentArg3
        , View componentArg4
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.iconView = componentArg2;
        this.titleView = componentArg3;
        this.touchView = componentArg4;
    }
}
