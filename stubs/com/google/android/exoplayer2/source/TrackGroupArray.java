// Stand-in for ExoPlayer's TrackGroupArray (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
