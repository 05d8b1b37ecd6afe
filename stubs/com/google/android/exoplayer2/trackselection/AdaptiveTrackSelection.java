// Stand-in for ExoPlayer's AdaptiveTrackSelection (ExoPlayer is not served by any registry here):
// only its factory, which the app hands to DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
