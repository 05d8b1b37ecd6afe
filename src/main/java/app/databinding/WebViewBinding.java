/*
 * Abstract binding base for a modal web view layout; it keeps a LinearLayout container and a
 * WebViewToolBar as non-null fields. Its static inflate method inflates that layout through
 * ViewDataBinding's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final WebViewToolBar toolBar;

	/**
	 * container takes whatever the Impl passes; in WebViewBindingImpl that is the slot-1
	 * LinearLayout, not the layout root.
	 */
	public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull LinearLayout container, @NonNull WebViewToolBar toolBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.toolBar = toolBar;
	}

	/**
	 * Passes a null binding component, so no DataBindingComponent is used; with attachToRoot true,
	 * the inflated view is also added to the given root ViewGroup.
	 */
	public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflateInternal(inflater, R.layout.fragment_modal_ticket_web_view, root, attachToRoot, null);
	}
}
