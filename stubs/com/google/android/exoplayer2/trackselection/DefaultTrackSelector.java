// Stand-in for ExoPlayer's DefaultTrackSelector (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// the stand-in player has no tracks to select.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
