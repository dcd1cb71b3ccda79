package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cast framework's RemoteMediaClient (not served here; no receiver device can be
 * had): the player of a simulated receiver. load keeps the MediaInfo and reports LOADING, then
 * fetches the content URL off the main thread: a 2xx answer makes it PLAYING (PAUSED without
 * autoplay), anything else IDLE with IDLE_REASON_ERROR. The position runs on the uptime clock while
 * playing; at the stream duration the player goes IDLE with IDLE_REASON_FINISHED. Status reports
 * and progress ticks come on the main looper, and stop once the session has ended.
 */
public class RemoteMediaClient {
    private final CastSession session;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private final List<Ticker> tickers = new ArrayList<>();
    private final Runnable finish = this::finishStream;
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    /** The position when playing last started, or the position itself when not playing. */
    private long position;
    private long playingSince;
    private double playbackRate = 1.0;
    /** Counts loads, so the fetch answer of a load that was replaced or stopped is dropped. */
    private int loadCount;

    /** Stand-in only: each CastSession makes its own. */
    public RemoteMediaClient(CastSession session) {
        this.session = session;
    }

    /** Status reports; hears onStatusUpdated on the main looper after each change. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Ticks the listener every periodMs on the main looper while playing. */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        Ticker ticker = new Ticker(listener, periodMs);
        tickers.add(ticker);
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            mainHandler.postDelayed(ticker, periodMs);
        }
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        for (Ticker ticker : new ArrayList<>(tickers)) {
            if (ticker.listener == listener) {
                tickers.remove(ticker);
                mainHandler.removeCallbacks(ticker);
            }
        }
    }

    /**
     * Returns nothing, where the SDK's load returns a PendingResult; here the phone itself fetches
     * the content URL, while the SDK's sends the request to the receiver, which fetches and plays
     * it.
     */
    public void load(MediaLoadRequestData request) {
        MediaInfo info = request.getMediaInfo();
        int load = ++loadCount;
        boolean autoplay = request.getAutoplay() == null || request.getAutoplay();
        stopClock();
        mediaInfo = info;
        position = Math.max(0L, request.getCurrentTime());
        playbackRate = request.getPlaybackRate() > 0 ? request.getPlaybackRate() : 1.0;
        setState(MediaStatus.PLAYER_STATE_LOADING, MediaStatus.IDLE_REASON_NONE);
        Thread fetch = new Thread(() -> {
            boolean served = answers2xx(info.getContentId());
            mainHandler.post(() -> loaded(load, served, autoplay));
        }, "cast-receiver-fetch");
        fetch.setDaemon(true);
        fetch.start();
    }

    /**
     * Acts only from PAUSED, as pause acts only from PLAYING; the SDK's sends each request to the
     * receiver whatever the local player state.
     */
    public void play() {
        if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            startClock();
            setState(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE);
        }
    }

    public void pause() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position = currentPosition();
            stopClock();
            setState(MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
        }
    }

    public void stop() {
        if (mediaInfo != null && playerState != MediaStatus.PLAYER_STATE_IDLE) {
            loadCount++;
            position = currentPosition();
            stopClock();
            setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED);
        }
    }

    /**
     * Sets the position directly instead of sending a request to a receiver: it does nothing
     * outside PLAYING or PAUSED and clamps to 0 and the known duration, so 90000 with a 60000
     * duration lands at 60000 and -500 at 0.
     */
    public void seek(MediaSeekOptions options) {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING && playerState != MediaStatus.PLAYER_STATE_PAUSED) {
            return;
        }
        long duration = mediaInfo.getStreamDuration();
        position = Math.max(0L, duration > 0 ? Math.min(options.getPosition(), duration) : options.getPosition());
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            startClock();
        }
        report();
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /** Null until something is loaded. */
    public MediaStatus getMediaStatus() {
        if (mediaInfo == null) {
            return null;
        }
        return new MediaStatus(mediaInfo, playerState, idleReason, currentPosition());
    }

    private void loaded(int load, boolean served, boolean autoplay) {
        if (load != loadCount || !session.isConnected()) {
            return;
        }
        if (!served) {
            setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_ERROR);
        } else if (autoplay) {
            startClock();
            setState(MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.IDLE_REASON_NONE);
        } else {
            setState(MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE);
        }
    }

    private void finishStream() {
        if (!session.isConnected()) {
            return;
        }
        position = mediaInfo.getStreamDuration();
        stopClock();
        setState(MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED);
    }

    /** Starts (or restarts) the position clock from position, with its ticks and its end. */
    private void startClock() {
        stopClock();
        playingSince = SystemClock.uptimeMillis();
        for (Ticker ticker : tickers) {
            mainHandler.postDelayed(ticker, ticker.periodMs);
        }
        long duration = mediaInfo.getStreamDuration();
        if (duration > 0) {
            // The end comes from this timer, not from a receiver: with duration 60000, position
            // 15000 and rate 1.5, finish runs after (60000 - 15000) / 1.5 = 30000 ms of uptime.
            mainHandler.postDelayed(finish, (long) Math.max(0, (duration - position) / playbackRate));
        }
    }

    private void stopClock() {
        mainHandler.removeCallbacks(finish);
        for (Ticker ticker : tickers) {
            mainHandler.removeCallbacks(ticker);
        }
    }

    private long currentPosition() {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - playingSince) * playbackRate);
        long duration = mediaInfo.getStreamDuration();
        return duration > 0 ? Math.min(now, duration) : now;
    }

    private void setState(int state, int reason) {
        playerState = state;
        idleReason = reason;
        report();
    }

    private void report() {
        mainHandler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onStatusUpdated();
            }
        });
    }

    /** The simulated receiver's fetch of the content: true when a GET answers 2xx. */
    private static boolean answers2xx(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private final class Ticker implements Runnable {
        final ProgressListener listener;
        final long periodMs;

        Ticker(ProgressListener listener, long periodMs) {
            this.listener = listener;
            this.periodMs = periodMs;
        }

        @Override
        public void run() {
            if (playerState != MediaStatus.PLAYER_STATE_PLAYING || !session.isConnected()) {
                return;
            }
            listener.onProgressUpdated(currentPosition(), Math.max(0L, mediaInfo.getStreamDuration()));
            mainHandler.postDelayed(this, periodMs);
        }
    }
}
