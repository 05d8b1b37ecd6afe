/*
 * Abstract binding base for the main activity layout. Its constructor takes an app bar, a bottom
 * navigation bar and three frame layouts, and stores only the bottom navigation bar, as
 * bottomNavigation, after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public abstract class MainActivityBinding extends ViewDataBinding {
	public final CustomBottomNavigationViewBar bottomNavigation;

	public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout app_bar, FrameLayout coach_over_layer,
			CustomBottomNavigationViewBar bottomNavigation, FrameLayout main_contents,
			FrameLayout wide_over_layer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomNavigation = bottomNavigation;
	}
}
