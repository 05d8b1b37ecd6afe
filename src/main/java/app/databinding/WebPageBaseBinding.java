/*
 * Abstract ViewDataBinding base for a web page layout. After the superclass constructor runs, it
 * stores the nested scroll view, the FrameLayout container, the toolbar, the button and the
 * NestedWebView given by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebPageBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    public final FrameLayout container;
    public final CustomButton button;
    public final WebViewToolBar toolbar;
    public final NestedScrollView scrollView;
    /**
     * The scroll view and the web view are both public final fields, fixed once the constructor
     * returns.
     */
    public final NestedWebView webView;

    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  NestedScrollView scrollView, FrameLayout container,
                                  LinearLayout toolbarContainer, WebViewToolBar toolbar,
                                  CustomButton button, final NestedWebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.scrollView = scrollView;
        this.container = container;
        this.toolbar = toolbar;
        this.button = button;
        this.webView = webView;
    }

}
