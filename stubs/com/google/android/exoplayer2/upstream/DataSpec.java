// Stand-in for ExoPlayer's DataSpec (ExoPlayer is not served by any registry here): the URI to open.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
