package app.ui.navigation.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.api.DialogManager;
import app.api.NegativeClickListener;
import app.viewmodel.VersionViewModel;

import c.d.a.a.d0;
import c.d.a.a.e_2;
import c.d.a.a.g_2;
import c.d.a.a.n0.a0.f_2;
import c.d.a.a.n0.a0.p.d_2;
import c.d.a.a.n0.h;
import c.d.a.a.n0.w;
import c.d.a.a.r0.j;
import c.d.a.a.r0.l;
import c.d.a.a.r0.n;
import c.d.a.a.y;
import c.d.a.a.z;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

import e.app.ui.splash.GoToPlayStoreClickListener;
import e.app.ui.splash.SplashFragment;
import e.app.ui.splash.SplashPlaybackListener;
import e.app.ui.splash.UpdateCancelClickListener;
import e.app.ui.splash.UpdateStoreClickListener;

import java.util.Collections;
import java.util.List;

/**
 * VideoPlayerController manages media playback.
 * It manages only one player at a time.
 * When Player is already created, the former Player is released first.
 */
public final class VideoPlayerController {

    /**
     * Null when no player exists; release and reset set it back to null.
     */
    public d0 player;
    /**
     * Start point handed to player.z on the next prepare. Reset stores it, and prepare clears it
     * when it replaces an existing player.
     */
    public long position;
    /**
     * Must be a SplashPlaybackListener. PlayerListener casts it on states 3 and 4, so any other
     * implementation throws ClassCastException there.
     */
    public PlaybackCallback listener;

    public void play(final Context context, final PlayerView view, final String url,
                     boolean withVolume, boolean isRepeat) {
        prepare(context, view, url, 0, withVolume, isRepeat, 0);
    }

    /**
     * mediaType 0 plays the HLS stream at url, 1 plays the raw resource raw.
     */
    public final void prepare(final Context context, final PlayerView view, final String url,
                              int raw, boolean withVolume, boolean isRepeat, final int mediaType) {

        // Reset saves the old player's position, but it is cleared right after. A prepare that
        // replaces a player therefore always starts at 0, while one after an external reset
        // resumes from the saved position.
        if (player != null) {
            // if another Player exists, reset it.
            reset();
            position = 0;
        }

        g.a.a_2.a("init");
        l bandwidthMeter = new l();
        c.d.a.a.p0.c_2 selector = new c.d.a.a.p0.c_2(new c.d.a.a.p0.a_2.a_3(bandwidthMeter));
        player = new d0(new g_2(context), selector, new e_2(), null);
        PlayerListener listener1 = new PlayerListener();
        // Registered before the source is set, so the first state changes reach PlayerListener.
        player.b.i(listener1);
        view.setPlayer(player);

        if (withVolume) {
            // set the volume of every audio renderer to 0
            int rendererCount = player.a_5.length;
            // Runs only when withVolume is true; a false value leaves every renderer untouched.
            for (int i = 0; i < rendererCount; i++) {
                if (player.a_5[i].o() == 1) {
                    z message = player.b.v(player.a_5[i]);
                    a.a.a.b.a_2.k(!message.h);
                    message.d = 2;
                    a.a.a.b.a_2.k(!message.h);
                    message.e = 0.0F;
                    message.b();
                }
            }
        }
        if (isRepeat) {
            player.b.d(2);
        }

        c.d.a.a.n0.a_2 mediaSource;
        switch (mediaType) {
            case 0:
                n mediaDataFactory = new n(context,
                        "com.sxixm.sp", new l());
                c.d.a.a.n0.a0.b_2 hlsDataSourceFactory = new c.d.a.a.n0.a0.b_2(mediaDataFactory);
                f_2 modeFactory = f_2.a;
                c.d.a.a.n0.e_2 loadErrorHandlingPolicy = new c.d.a.a.n0.e_2();
                d_2 playlistParser = new d_2();
                Uri.parse(url);
                List streamKeys = Collections.emptyList();
                c.d.a.a.m0.b_2 source
                        = new c.d.a.a.m0.b_2<>(playlistParser, streamKeys);
                a.a.a.b.a_2.k(true);
                mediaSource = new c.d.a.a.n0.a0.j(Uri.parse(url),
                        hlsDataSourceFactory, modeFactory, loadErrorHandlingPolicy, 3, source,
                        false, null, null);
                break;
            case 1:
                final c.d.a.a.r0.z dataSource = new c.d.a.a.r0.z(context);
                Uri rawUri = Uri.parse("rawresource:///" + raw);
                j dataSpec = new j(rawUri, null, 0, 0, -1, null, 0);
                try {
                    // Called before dataSource.c is read below. The factory then returns this same
                    // instance instead of creating a new one.
                    dataSource.a(dataSpec);
                    c.d.a.a.r0.g_2.a_2 factory = new c.d.a.a.r0.g_2.a_2() {
                        @Override
                        public c.d.a.a.r0.g_2 a() {
                            return dataSource;
                        }
                    };
                    Uri uri = dataSource.c;
                    c.d.a.a.j0.c_2 eventListener = new c.d.a.a.j0.c_2();
                    mediaSource = new h(uri, factory, eventListener, -1, null, 1048576, null, null);
                } catch (c.d.a.a.r0.z.a_2 e) {
                    g.a.a_2.b("mediaResource is invalid " + e.getLocalizedMessage());
                    // The new player stays attached to the view with no source and is not
                    // released.
                    return;
                }
                break;
            default:
                g.a.a_2.b("mediaType is unknown");
                // Same as a failed resource: the player is kept, bound to the view, with nothing
                // set on it.
                return;
        }
        // Source first, then e(true), then the seek to the saved position.
        player.b(mediaSource, true, true);
        player.b.e(true);
        player.z(position);
    }

    public void release() {
        g.a.a_2.a("release");
        if (player != null) {
            player.a();
            player = null;
        }
    }

    /**
     * Unlike release, this keeps the current position for the next prepare.
     */
    public void reset() {
        g.a.a_2.a("reset");
        if (player != null) {
            position = player.k();
            // When r() is not beyond the saved position, the next start goes back to 0.
            if (player.r() <= position) {
                position = 0;
            }
            player.a();
            player = null;
        }
    }

    public interface PlaybackCallback {}

    public class PlayerListener extends y.a_2 {

        @Override
        public void b(boolean playWhenReady, int playbackState) {
            g.a.a_2.a("playWhenReady:" + playWhenReady
                    + " playbackState:" + playbackState);
            switch (playbackState) {
                case 3:
                    if (listener != null) {
                        ((SplashPlaybackListener) listener).splashFragment.binding.startBtn
                                .setVisibility(View.GONE);
                        ((SplashPlaybackListener) listener).splashFragment.playerView
                                .setVisibility(View.VISIBLE);
                    }
                    break;
                // Shows the start button again, then runs the version check. A forced update or a
                // new version stops here with a dialog, so proceed is never called on those paths.
                case 4:
                    if (listener != null) {
                        ((SplashPlaybackListener) listener).splashFragment.binding.startBtn
                                .setVisibility(View.VISIBLE);
                        SplashFragment fragment = ((SplashPlaybackListener) listener).splashFragment;
                        VersionViewModel version = fragment.versionInfo;
                        // A null versionInfo skips all dialogs and proceeds directly.
                        if (version != null) {
                            if (version.needsForceUpdate) {
                                g.a.a_2.a("needs force update");
                                fragment.showMessageDialog(R.string.dialog_message_major_version,
                                        R.string.ok, new GoToPlayStoreClickListener(fragment));
                                return;
                            }
                            if (version.hasNewVersion) {
                                g.a.a_2.a("notice new version");
                                UpdateStoreClickListener positiveListener =
                                        new UpdateStoreClickListener(fragment);
                                UpdateCancelClickListener cancelListener =
                                        new UpdateCancelClickListener(fragment);
                                Context context = fragment.getContext();
                                DialogManager manager = DialogManager.INSTANCE;
                                DialogManager.Builder builder = manager.new Builder(context);
                                AlertController.b_2 params = builder.params;
                                params.f = params.a.getText(R.string.dialog_message_minor_version);
                                builder.params.k = false;
                                builder.setPositiveButton(builder.context.getText(R.string.ok),
                                        positiveListener);
                                CharSequence cancelText = builder.context.getText(R.string.cancel);
                                NegativeClickListener negativeListener =
                                        new NegativeClickListener(cancelListener);
                                AlertController.b_2 negativeParams = builder.params;
                                negativeParams.i = cancelText;
                                negativeParams.j = negativeListener;
                                builder.create().show();
                                return;
                            }
                            g.a.a_2.a("this app is latest");
                        }
                        fragment.proceed();
                    }
                    break;
            }
        }

        @Override
        public void e(int reason) {
            g.a.a_2.a("reason:" + reason);
            // player can already be null after release or reset, so it is checked before x() is
            // called.
            if (player != null && player.x() != null) {
                g.a.a_2.b("reason:" + reason);
            }
        }

        @Override
        public void i(w trackGroups, c.d.a.a.p0.g_2 trackSelectionArray) {
            g.a.a_2.a("trackGroups:" + trackGroups.toString()
                    + " trackSelectionArray:" + trackSelectionArray.toString());
        }

        @Override
        public void r(c.d.a.a.h e) {
            // A null message is concatenated as the text "null".
            g.a.a_2.b("e:" + e.getLocalizedMessage());
        }
    }
}
