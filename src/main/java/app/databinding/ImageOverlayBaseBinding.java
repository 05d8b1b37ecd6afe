/*
 * Abstract ViewDataBinding base for a layout with an overlay icon and its FrameLayout. The
 * constructor forwards the component, root view and local field count to the superclass and keeps
 * no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBaseBinding extends ViewDataBinding {

    public ImageOverlayBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   final ImageView overlayIcon,
                                   final FrameLayout overlayBase
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
