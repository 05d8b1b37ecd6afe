package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class VideoItemBinding extends ViewDataBinding {
	public final FrameLayout rootLayout;

	/**
	 * Only rootLayout is kept; title is a CustomTextView, so an Impl must cast its slot to
	 * that type.
	 */
	public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout rootLayout, CustomTextView categoryName, CustomTextView haihun,
			PlayerView playerView, CustomTextView startTime, LinearLayout startTimeBase,
			CustomTextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
