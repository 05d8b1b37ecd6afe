/*
 * Abstract binding base for the menu screen; the constructor takes error, loading, list and
 * update-button views but forwards only the standard arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;

public abstract class MenuScreenBinding extends ViewDataBinding {
	public MenuScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView errorView, FrameLayout nowLoading, RecyclerView recyclerViewMenu, CustomButton updateBtn) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
