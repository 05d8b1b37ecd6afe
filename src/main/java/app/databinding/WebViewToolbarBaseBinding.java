/*
 * Abstract ViewDataBinding base that holds a LinearLayout container and a WebViewToolBar, with a
 * static inflate helper that builds a binding from a fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewToolbarBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    public final WebViewToolBar toolbar;
    public final LinearLayout container;

    public WebViewToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, WebViewToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public static WebViewToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null component to inflateInternal, so no DataBindingComponent is supplied;
        // attachToRoot decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.fragment_emtg_web_view, root, attachToRoot, null);
    }
}
