/*
 * Abstract binding base for a wide overlay layout; its constructor forwards only the standard
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WideOverLayerBinding extends ViewDataBinding {
	public WideOverLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout wide_over_layer) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
