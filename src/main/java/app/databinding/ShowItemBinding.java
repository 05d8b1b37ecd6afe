/*
 * Abstract binding base for a show item layout. Its constructor receives the root FrameLayout plus
 * ten child views (text fields for title, place and times, a thumbnail image and three linear
 * layouts) and stores only the root, as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ShowItemBinding extends ViewDataBinding {
	public final FrameLayout rootLayout;

	public ShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout rootLayout, CustomTextView eventEndTime, CustomTextView eventStartTime,
			CustomTextView haihun, ImageView newsThumbnail, CustomTextView place,
			LinearLayout primaryLayout, CustomTextView secondaryEventStartTime,
			LinearLayout showsMainLayout, LinearLayout thumbnailLayout, CustomTextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
