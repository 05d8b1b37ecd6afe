/*
 * Abstract binding base for a thumbnail with an overlay view; its constructor forwards only the
 * standard arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
	public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView thumbnail, View thumbnail_overlay) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
