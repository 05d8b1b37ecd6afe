// Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served by any registry here): keeps
// the player's state (source, play-when-ready, playback state, repeat mode, volume, position,
// error) and tells its listeners on the creating thread's looper, as the real player does. It
// decodes and renders nothing, so its media have no length: a prepared source becomes ready, and
// ends at once while playing unless it repeats.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler handler =
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long position;
    private ExoPlaybackException playbackError;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVolume(float audioVolume) {
        volume = audioVolume;
    }

    public float getVolume() {
        return volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        maybeEnd();
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackError = null;
        if (resetPosition) {
            position = 0;
        }
        setPlaybackState(STATE_BUFFERING);
        final MediaSource prepared = mediaSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSourcePrepared(prepared);
            }
        });
    }

    private void onSourcePrepared(MediaSource prepared) {
        if (prepared != mediaSource || playbackState != STATE_BUFFERING) {
            return;
        }
        try {
            prepared.maybeThrowSourceInfoRefreshError();
        } catch (IOException e) {
            playbackError = ExoPlaybackException.createForSource(e);
            mediaSource = null;
            setPlaybackState(STATE_IDLE);
            for (EventListener listener : listeners) {
                listener.onPlayerError(playbackError);
            }
            return;
        }
        setPlaybackState(STATE_READY);
        maybeEnd();
    }

    /** Media of no length end as soon as they play, unless they repeat. */
    private void maybeEnd() {
        if (playbackState == STATE_READY && playWhenReady && repeatMode == REPEAT_MODE_OFF) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playbackState == STATE_READY && playWhenReady && repeatMode == REPEAT_MODE_OFF) {
                        setPlaybackState(STATE_ENDED);
                    }
                }
            });
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
            maybeEnd();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
