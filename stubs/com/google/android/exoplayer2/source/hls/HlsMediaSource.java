// Stand-in for ExoPlayer's HlsMediaSource (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls): no
// playlist is loaded, so its duration is unknown; a URI without a scheme (nothing could load it)
// is its only error.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class HlsMediaSource implements MediaSource {

    public static final class Factory {
        /**
         * The data source factory is ignored; ExoPlayer's HLS source loads its playlists through
         * it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }

    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public long prepareSource() throws IOException {
        if (uri.getScheme() == null) {
            throw new IOException("Unsupported URI: " + uri);
        }
        return C.TIME_UNSET;
    }
}
