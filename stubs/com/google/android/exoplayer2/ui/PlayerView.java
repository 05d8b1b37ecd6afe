// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer UI: the served 2.14+
// UI takes the served player, which lacks the API the app calls; this takes the stand-in): a frame around its content frame; it draws no video and has
// no playback controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** No video is drawn, so the player is not kept. */
    public void setPlayer(Player player) {
    }

    /** No controls are shown, so there is nothing to turn on or off. */
    public void setUseController(boolean useController) {
    }

    /** No controls are shown, so there is nothing to hide. */
    public void hideController() {
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }
}
