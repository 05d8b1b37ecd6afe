/*
 * Abstract ViewDataBinding base that forwards the component, root view and local field count to
 * the superclass, then keeps the RelativeLayout given by a subclass as root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBaseBinding extends ViewDataBinding {

    /**
     * Set from the rootLayout argument, not from the constructor's View parameter that shares the
     * name root.
     */
    public final RelativeLayout root;

    public ImageRelativeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout, ImageView bg) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

}
