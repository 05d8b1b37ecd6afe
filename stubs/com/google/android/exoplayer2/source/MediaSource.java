// Stand-in for ExoPlayer's MediaSource (ExoPlayer is not served by any registry here).
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Throws the error met while the source was being opened, if any. */
    void maybeThrowSourceInfoRefreshError() throws IOException;
}
