// Stand-in for ExoPlayer's TrackGroupArray (ExoPlayer is not served by any registry here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
