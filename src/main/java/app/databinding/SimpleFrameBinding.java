/*
 * Abstract binding base that stores the FrameLayout passed as contentLayout in the field
 * rootLayout, after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBinding extends ViewDataBinding {
	public final FrameLayout rootLayout;

	public SimpleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout contentLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = contentLayout;
	}
}
