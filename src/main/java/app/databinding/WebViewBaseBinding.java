/*
 * Abstract ViewDataBinding base that, after the superclass constructor, stores the LinearLayout
 * container and WebViewToolBar given by a subclass in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    public final LinearLayout container;
    public final WebViewToolBar toolbar;

    public WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, WebViewToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
