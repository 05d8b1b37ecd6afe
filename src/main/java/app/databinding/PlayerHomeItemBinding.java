/*
 * Abstract binding base for a home item with a player; its constructor receives the root
 * FrameLayout, a thumbnail, an icon view and a PlayerView, and stores only the root, as
 * rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;

public abstract class PlayerHomeItemBinding extends ViewDataBinding {
	public final FrameLayout rootLayout;

	public PlayerHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout rootLayout, ImageView home_thumbnail, HomeItemIconView item_icon,
			PlayerView player_view) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
