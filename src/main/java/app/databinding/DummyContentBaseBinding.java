/*
 * Abstract base that only passes the bindings object, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DummyContentBaseBinding extends ViewDataBinding {

    public DummyContentBaseBinding(
            Object bindings,
            View root,
            int localFieldCount) {
        super(bindings, root, localFieldCount);
    }

}
