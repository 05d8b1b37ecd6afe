// Stand-in for ExoPlayer's DefaultBandwidthMeter (ExoPlayer is not served by any registry here):
// the stand-in player transfers nothing to measure.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
