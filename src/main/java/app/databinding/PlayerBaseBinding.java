/*
 * Abstract ViewDataBinding base for a layout with a FrameLayout container and an ExoPlayer
 * PlayerView, both stored after the superclass constructor runs. A static inflate helper creates a
 * binding from a fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    public final PlayerView player;
    public final FrameLayout container;

    public PlayerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, PlayerView player) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.player = player;
    }

    public static PlayerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the fragment_splash layout through ViewDataBinding.inflateInternal and passes
        // the component object through unchanged.
        return inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }
}
