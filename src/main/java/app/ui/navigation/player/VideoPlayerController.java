/*
 * Plays one ExoPlayer instance at a time into a PlayerView, either an HLS stream from a URL or a
 * raw app resource, and drives a splash screen from its playback states. prepare builds a fresh
 * player and first tears down any current one through reset, while the public fields player and
 * position are shared by prepare, reset and release. The inner PlayerListener reads the outer
 * listener field: on ready it swaps the splash container for the player view, and on end it
 * restores the container and runs the version-check dialogs before handing control back to the
 * splash fragment.
 */
package app.ui.navigation.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.api.DialogManager;
import app.viewmodel.VersionViewModel;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.sxixm.sp.R;

import e.app.ui.splash.GoToPlayStoreClickListener;
import e.app.ui.splash.SplashFragment;
import e.app.ui.splash.SplashPlaybackListener;
import e.app.ui.splash.UpdateCancelClickListener;
import e.app.ui.splash.UpdateStoreClickListener;

import timber.log.Timber;

/**
 * VideoPlayerController manages media playback.
 * It manages only one player at a time.
 * When Player is already created, the former Player is released first.
 */
public final class VideoPlayerController {

    /**
     * The current instance, or null before the first prepare and after release or reset; each
     * prepare call creates a new one.
     */
    public SimpleExoPlayer player;
    /**
     * Start point handed to player.seekTo on the next prepare. Reset stores it, and prepare clears it
     * when it replaces an existing player.
     */
    public long position;
    /**
     * Set from outside; PlayerListener casts it to SplashPlaybackListener whenever it is non-null,
     * so it must hold that type when the ready and ended states arrive.
     */
    public PlaybackCallback listener;

    /**
     * Shortcut for an HLS stream: mediaType is 0, and the raw argument is passed as 0 and not
     * used.
     */
    public void play(final Context context, final PlayerView view, final String url,
                     boolean muted, boolean isRepeat) {
        prepare(context, view, url, 0, muted, isRepeat, 0);
    }

    /**
     * mediaType 0 plays the HLS stream at url, 1 plays the raw resource raw.
     */
    public final void prepare(final Context context, final PlayerView view, final String url,
                              int raw, boolean muted, boolean isRepeat, final int mediaType) {

        if (player != null) {
            // if another Player exists, reset it.
            reset();
            // reset has just saved the old player's position, but it is cleared here, so replacing
            // a live player always starts at 0; only a reset called earlier, which leaves player
            // null, carries its position into the next prepare.
            position = 0;
        }

        Timber.d("init");
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector selector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), selector, new DefaultLoadControl());
        PlayerListener listener1 = new PlayerListener();
        player.addListener(listener1);
        // The view is bound before the source is chosen, so on the failing branches below the view
        // still holds this new, unprepared player.
        view.setPlayer(player);

        // Unmuted playback keeps the player's default volume; the flag can only lower it to 0.
        if (muted) {
            player.setVolume(0.0F);
        }
        if (isRepeat) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }

        MediaSource mediaSource;
        switch (mediaType) {
            case 0:
                DefaultDataSourceFactory mediaDataFactory = new DefaultDataSourceFactory(context,
                        "com.sxixm.sp", new DefaultBandwidthMeter());
                // The string argument is the user agent sent with the HTTP requests for the
                // playlist and its segments.
                mediaSource = new HlsMediaSource.Factory(mediaDataFactory).createMediaSource(Uri.parse(url));
                break;
            case 1:
                final RawResourceDataSource dataSource = new RawResourceDataSource(context);
                Uri rawUri = Uri.parse("rawresource:///" + raw);
                DataSpec dataSpec = new DataSpec(rawUri);
                try {
                    // Called before dataSource.getUri() is read below. The factory then returns
                    // this same instance instead of creating a new one.
                    dataSource.open(dataSpec);
                    DataSource.Factory factory = new DataSource.Factory() {
                        @Override
                        public DataSource createDataSource() {
                            return dataSource;
                        }
                    };
                    Uri uri = dataSource.getUri();
                    mediaSource = new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
                } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                    Timber.e("mediaResource is invalid " + e.getLocalizedMessage());
                    return;
                }
                break;
            default:
                // Any mediaType other than 0 or 1 ends here, in the same way as a failed raw open.
                Timber.e("mediaType is unknown");
                return;
        }
        // Source first, then play when ready, then the seek to the saved position.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        // seekTo runs after prepare because prepare was told to reset the position; position is 0
        // unless an earlier reset saved one.
        player.seekTo(position);
    }

    /**
     * Unlike reset, drops the player without saving its position, so position keeps whatever it
     * last held.
     */
    public void release() {
        Timber.d("release");
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void reset() {
        Timber.d("reset");
        if (player != null) {
            // Example: stopped at 5000 ms of a 4000 ms clip, the duration is not beyond 5000, so
            // position becomes 0; at 3000 ms of 4000 it is kept. An unknown duration,
            // C.TIME_UNSET, is negative and also gives 0.
            position = player.getCurrentPosition();
            // When the duration is not beyond the saved position, the next start goes back to 0.
            if (player.getDuration() <= position) {
                position = 0;
            }
            player.release();
            player = null;
        }
    }

    /**
     * Empty marker type; the shown code only ever uses the listener field as a
     * SplashPlaybackListener.
     */
    public interface PlaybackCallback {}

    /**
     * Inner rather than static, so it reads the outer player and listener fields each time a
     * callback fires.
     */
    public class PlayerListener extends Player.DefaultEventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Timber.d("playWhenReady:" + playWhenReady
                    + " playbackState:" + playbackState);
            // Only states 3 (Player.STATE_READY) and 4 (Player.STATE_ENDED) act; idle and
            // buffering are just logged.
            switch (playbackState) {
                case 3:
                    // Ready: the splash container is hidden and the player view is shown, every
                    // time the player enters this state.
                    if (listener != null) {
                        ((SplashPlaybackListener) listener).splashFragment.binding.container
                                .setVisibility(View.GONE);
                        ((SplashPlaybackListener) listener).splashFragment.playerView
                                .setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    // Ended: the splash container is made visible again before any dialog or check
                    // below.
                    if (listener != null) {
                        ((SplashPlaybackListener) listener).splashFragment.binding.container
                                .setVisibility(View.VISIBLE);
                        SplashFragment fragment = ((SplashPlaybackListener) listener).splashFragment;
                        VersionViewModel version = fragment.versionViewModel;
                        // A null versionViewModel skips all dialogs and proceeds directly.
                        if (version != null) {
                            // A forced update takes precedence over the minor notice: a single OK
                            // button leads to the store, and the return skips checkForceUpdate.
                            if (version.shouldForceUpdate) {
                                Timber.d("needs force update");
                                fragment.showConfirmDialog(R.string.dialog_message_major_version,
                                        R.string.ok, new GoToPlayStoreClickListener(fragment));
                                return;
                            }
                            // Minor update: OK and Cancel each get their own listener, and the
                            // return again skips checkForceUpdate.
                            if (version.shouldNoticeNewVersion) {
                                Timber.d("notice new version");
                                UpdateStoreClickListener positiveListener =
                                        new UpdateStoreClickListener(fragment);
                                UpdateCancelClickListener cancelListener =
                                        new UpdateCancelClickListener(fragment);
                                Context context = fragment.getContext();
                                DialogManager manager = DialogManager.instance;
                                // ConfirmDialogBuilder is an inner class of DialogManager, so it
                                // is created on the static DialogManager.instance.
                                DialogManager.ConfirmDialogBuilder builder = manager.new ConfirmDialogBuilder(context);
                                builder.setMessage(R.string.dialog_message_minor_version);
                                builder.setCancelable(false);
                                builder.setPositiveButton(builder.context.getText(R.string.ok),
                                        positiveListener);
                                CharSequence cancelText = builder.context.getText(R.string.cancel);
                                builder.setNegativeButton(cancelText, cancelListener);
                                builder.create().show();
                                return;
                            }
                            Timber.d("this app is latest");
                        }
                        // Reached when no version model is set or when neither update flag is set.
                        fragment.checkForceUpdate();
                    }
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Timber.d("reason:" + reason);
            // player can already be null after release or reset, so it is checked before
            // getPlaybackError() is called.
            if (player != null && player.getPlaybackError() != null) {
                Timber.e("reason:" + reason);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
            Timber.d("trackGroups:" + trackGroups.toString()
                    + " trackSelectionArray:" + trackSelectionArray.toString());
        }

        /**
         * Errors are only logged; the player is neither released nor retried, and the splash views
         * stay as they were.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Timber.e("e:" + e.getLocalizedMessage());
        }
    }
}
