// Stand-in for ExoPlayer's TrackSelectionArray (ExoPlayer is not served by any registry here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
