// Stand-in for ExoPlayer's AdaptiveTrackSelection (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// only its factory, which the app hands to DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static final class Factory {
        /**
         * The bandwidth meter is ignored, unlike ExoPlayer.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
