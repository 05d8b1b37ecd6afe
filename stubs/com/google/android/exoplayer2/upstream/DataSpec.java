// Stand-in for ExoPlayer's DataSpec (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls): the URI to open.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
