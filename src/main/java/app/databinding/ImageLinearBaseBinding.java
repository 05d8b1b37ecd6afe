/*
 * Abstract base holding an ImageView as closeButton and a LinearLayout as layout for subclasses;
 * CloseButtonBinding passes its mapped image and its root into these.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final LinearLayout layout;

    public ImageLinearBaseBinding(Object obj, View view, int i, ImageView closeButton, LinearLayout layout) {
        super(obj, view, i);
        this.closeButton = closeButton;
        this.layout = layout;
    }
}
