/*
 * Abstract ViewDataBinding base that forwards the component, root view and local field count to
 * the superclass and keeps the RelativeLayout given by a subclass as root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBaseBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public RelativeContainerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                          RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

}
