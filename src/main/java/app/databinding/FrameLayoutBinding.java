/*
 * Base type for a binding whose single exposed view is the root frame, which the constructor
 * stores once as rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout rootLayout;
    public FrameLayoutBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.FrameLayout componentArg2
        ) {
        super(componentArg0, componentArg1,intArg0);
        this.rootLayout = componentArg2;
    }
}
