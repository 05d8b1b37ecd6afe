/*
 * Abstract base for the next-live banner item binding: subclasses pass in all eight mapped views,
 * but the constructor forwards only the component, root and field count to ViewDataBinding and
 * stores only rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class HomeNextLiveBannerContentLayoutBinding extends ViewDataBinding {
	/**
	 * Holds whatever the subclass passes as the second view argument, which the Impl takes from
	 * slot 0.
	 */
	public final RelativeLayout rootLayout;

	/**
	 * Argument order is not layout order: bannerCategoryName comes before rootLayout. Only
	 * rootLayout is kept as a field.
	 */
	public HomeNextLiveBannerContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CustomTextView bannerCategoryName, RelativeLayout rootLayout, CustomTextView homeEndTime,
			CustomTextView homeHaihun, CustomTextView homePlace, CustomTextView homeStartTime,
			ImageView homeThumbnail, CustomTextView homeTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
