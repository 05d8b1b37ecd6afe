// Stand-in for ExoPlayer's ExoPlaybackException (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls).
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    /**
     * Records no TYPE_SOURCE error type, unlike ExoPlayer's exception.
     */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
