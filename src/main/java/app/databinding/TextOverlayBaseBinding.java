/*
 * Abstract ViewDataBinding base for a FrameLayout mask with a CustomTextView caption. The
 * constructor forwards the component, root view and local field count and keeps no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TextOverlayBaseBinding extends ViewDataBinding {

    public TextOverlayBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  final FrameLayout mask,
                                  final CustomTextView caption) {
        super(bindingComponent, root, localFieldCount);
    }

}
