/*
 * Abstract binding base for the movie player layout; it keeps the player view, a frame layout and
 * the movie toolbar as non-null public fields after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

public abstract class MoviePlayerBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final PlayerView playerView;
	@NonNull
	public final FrameLayout contentLayout;
	@NonNull
	public final MovieToolBar toolBar;

	public MoviePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull PlayerView playerView, @NonNull FrameLayout rootLayout,
			@NonNull MovieToolBar toolBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.playerView = playerView;
		// The parameter named rootLayout is stored in the field named contentLayout.
		this.contentLayout = rootLayout;
		this.toolBar = toolBar;
	}
}
