// Stand-in for ExoPlayer's MediaSource (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls).
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /**
     * Opens the media and returns its duration in ms (C.TIME_UNSET when unknown), or throws the
     * error met while opening it.
     */
    long prepareSource() throws IOException;
}
