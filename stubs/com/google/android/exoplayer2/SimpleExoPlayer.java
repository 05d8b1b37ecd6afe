// Stand-in for ExoPlayer's SimpleExoPlayer (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls): keeps
// the player's state (source, play-when-ready, playback state, repeat mode, volume, position,
// error) and tells its listeners on the creating thread's looper, as the real player does. It
// decodes and renders nothing: a prepared source becomes ready, its position runs with the
// looper's clock while playing, and it ends at its duration unless it repeats (a source of
// unknown duration plays on).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler handler =
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            position = durationMs;
            setPlaybackState(STATE_ENDED);
        }
    };
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long durationMs = C.TIME_UNSET;
    /** The position at positionTime, the looper clock's time when it was last taken. */
    private long position;
    private long positionTime;
    private ExoPlaybackException playbackError;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Only stored: nothing is played, so the volume changes nothing audible.
     */
    public void setVolume(float audioVolume) {
        volume = audioVolume;
    }

    public float getVolume() {
        return volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        scheduleEnd();
    }

    /**
     * resetState is ignored, whereas ExoPlayer drops the timeline, manifest and track selections
     * when it is true.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackError = null;
        durationMs = C.TIME_UNSET;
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
            durationMs = prepared.prepareSource();
        } catch (IOException e) {
            playbackError = ExoPlaybackException.createForSource(e);
            mediaSource = null;
            setPlaybackState(STATE_IDLE);
            for (EventListener listener : listeners) {
                listener.onPlayerError(playbackError);
            }
            return;
        }
        positionTime = SystemClock.uptimeMillis();
        setPlaybackState(STATE_READY);
        scheduleEnd();
    }

    private boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    /** Ends the media at its duration while it plays and does not repeat. */
    private void scheduleEnd() {
        handler.removeCallbacks(endRunnable);
        if (isPlaying() && repeatMode == REPEAT_MODE_OFF && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endRunnable, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            position = getCurrentPosition();
            positionTime = SystemClock.uptimeMillis();
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
            scheduleEnd();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Tells listeners nothing, re-buffers nothing and does not clamp to the duration, unlike
     * ExoPlayer, which reports a seek through onPositionDiscontinuity.
     */
    public void seekTo(long positionMs) {
        position = positionMs;
        positionTime = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    /**
     * Taken from the looper clock, not from rendered media; with repeat on it wraps by modulo, so
     * 7,500 ms of play on a 3,000 ms source reads 1,500.
     */
    public long getCurrentPosition() {
        long current = position;
        if (isPlaying()) {
            current += SystemClock.uptimeMillis() - positionTime;
            if (durationMs != C.TIME_UNSET && durationMs > 0) {
                current = repeatMode == REPEAT_MODE_OFF ? Math.min(current, durationMs) : current % durationMs;
            }
        }
        return current;
    }

    public long getDuration() {
        return durationMs;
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
