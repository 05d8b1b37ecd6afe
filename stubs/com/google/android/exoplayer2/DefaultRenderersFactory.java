// Stand-in for ExoPlayer's DefaultRenderersFactory (ExoPlayer is not served by any registry here):
// the stand-in player renders nothing, so it only holds the context.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
