/*
 * Abstract binding base for a home thumbnail layout; it keeps only the RelativeLayout it is given,
 * as rootLayout, after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HomeThumbnailBinding extends ViewDataBinding {
	public final RelativeLayout rootLayout;

	public HomeThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout rootLayout, ImageView home_thumbnail) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
