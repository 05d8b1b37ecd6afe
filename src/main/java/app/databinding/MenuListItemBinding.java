/*
 * Abstract binding base for a menu list item. Its constructor receives the root FrameLayout, two
 * CustomTextViews and two ImageViews, and stores only the root, as rootLayout, after
 * ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class MenuListItemBinding extends ViewDataBinding {
	public final FrameLayout rootLayout;

	public MenuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout rootLayout, CustomTextView menuListMainItemCategory,
			ImageView menuListMainItemImage, CustomTextView menuListMainItemMembersOnly,
			ImageView menuListMainItemNewArrivals) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
