/*
 * Base type for a loading screen binding. Its constructor passes the component, the root and the
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public LoadingBinding(Object componentArg0, View componentArg1, int intArg0
        , android.widget.ProgressBar componentArg2
        ) {
        super(componentArg0, componentArg1,intArg0);
    }
}
