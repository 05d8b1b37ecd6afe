// Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout (ExoPlayer UI: the served
// 2.14+ UI takes the served player, which lacks the API the app calls; this takes the stand-in): the frame that sizes the video to its aspect ratio by a resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_ZOOM = 4;

    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            // The mode is stored but never used in measuring, unlike ExoPlayer's frame.
            requestLayout();
        }
    }
}
