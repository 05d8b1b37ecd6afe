// Stand-in for ExoPlayer's DefaultBandwidthMeter (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// the stand-in player transfers nothing to measure.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
