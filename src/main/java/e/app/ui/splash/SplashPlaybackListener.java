/*
 * Playback callback that keeps a reference to the splash fragment and adds no methods of its own.
 */
package e.app.ui.splash;

import app.ui.navigation.player.VideoPlayerController;

public class SplashPlaybackListener implements VideoPlayerController.PlaybackCallback {

    public final SplashFragment splashFragment;

    public SplashPlaybackListener(SplashFragment fragment) {
        splashFragment = fragment;
    }
}
