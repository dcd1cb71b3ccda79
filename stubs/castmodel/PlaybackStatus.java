package castmodel;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import castutil.CastLogger;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the Cast framework's internal media-status record (under the name the tree gives
 * it). of() fills it from the public MediaStatus stand-in; what that stand-in doesn't model keeps
 * its default.
 */
public class PlaybackStatus {
    public static final CastLogger LOG = new CastLogger();

    public long sessionId;
    public int playerState;
    public int idleReason;
    public double playbackRate;
    public long streamPosition;
    public long supportedCommands;
    public double volumeLevel;
    public boolean muted;
    public long[] activeTrackIds;
    public JSONObject customData;
    public MediaInfo mediaInfo;
    public int currentItemId;
    public int preloadedItemId;
    public int loadingItemId;
    public AdBreakState breakStatus;
    public VideoDetails videoInfo;
    public QueueInfo queueData;
    public SeekableRange liveSeekableRange;
    public int repeatMode;
    public List<QueueEntry> queueItems;

    /** The record of a status, or null for none. */
    public static PlaybackStatus of(MediaStatus status) {
        if (status == null) {
            return null;
        }
        PlaybackStatus record = new PlaybackStatus();
        record.playerState = status.getPlayerState();
        record.idleReason = status.getIdleReason();
        record.streamPosition = status.getStreamPosition();
        record.mediaInfo = status.getMediaInfo();
        return record;
    }
}
