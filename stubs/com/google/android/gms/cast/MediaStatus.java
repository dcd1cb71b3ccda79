package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's MediaStatus (not served here; no receiver device can be had):
 * a snapshot of the simulated receiver's player, made by RemoteMediaClient.getMediaStatus().
 */
public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;

    /** Stand-in only: statuses are made by RemoteMediaClient. */
    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason, long streamPosition) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    /** Why the player is idle; IDLE_REASON_NONE unless the state is PLAYER_STATE_IDLE. */
    public int getIdleReason() {
        return idleReason;
    }

    /** Milliseconds. */
    public long getStreamPosition() {
        return streamPosition;
    }
}
