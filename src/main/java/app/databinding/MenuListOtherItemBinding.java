/*
 * Abstract binding base for an other-menu item; its constructor takes a FrameLayout and a
 * CustomTextView and only forwards the standard arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class MenuListOtherItemBinding extends ViewDataBinding {
	public MenuListOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout menuListItemView, CustomTextView menuListOtherItemCategory) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
