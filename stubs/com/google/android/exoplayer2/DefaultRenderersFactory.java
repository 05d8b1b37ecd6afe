// Stand-in for ExoPlayer's DefaultRenderersFactory (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// the stand-in player renders nothing, so it only holds the context.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
