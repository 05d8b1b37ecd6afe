/*
 * Abstract binding base for a category item layout; its constructor passes the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class CategoryItemBinding extends ViewDataBinding {
	public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout categoryLayout, CustomTextView categoryText) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
