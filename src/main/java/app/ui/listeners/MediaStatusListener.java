/*
 * Listens to a CastPhotoActivity's RemoteMediaClient. On a status update it turns the client's
 * current media status into a JSON object of its fields, then unregisters itself. The JSON only
 * feeds an "onStatusUpdated: " message string. A JSON error replaces it with an empty object after
 * logging, and a missing client or status leaves it null. Unregistering happens whenever the
 * activity still holds a client, whether or not a status was available.
 */
package app.ui.listeners;

import android.util.Log;

import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;

import castmodel.AdBreakState;
import castmodel.PlaybackStatus;
import castmodel.QueueEntry;
import castmodel.QueueInfo;
import castmodel.SeekableRange;
import castmodel.VideoDetails;
import castutil.CastLogger;
import castutil.TimeConversions;
import mediautil.ModeNames;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import threadcheck.ThreadChecks;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaStatusListener extends RemoteMediaClient.Callback {
    /**
     * Source of the client; it is read twice, so a client replaced between the reads is the one
     * unregistered from.
     */
    public final CastPhotoActivity activity;

    public MediaStatusListener(CastPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStatusUpdated() {
        JSONObject result = null;
        RemoteMediaClient mediaClient = this.activity.remoteMediaClient;
        PlaybackStatus status;
        // With no client, status stays null, no JSON is built and result shows as "null" in the
        // message.
        if (mediaClient == null) {
            status = null;
        } else {
            status = PlaybackStatus.of(mediaClient.getMediaStatus());
        }
        if (status != null) {
            JSONObject json = new JSONObject();
            try {
                // Required fields use put; optional ones use putOpt, which omits a key whose value
                // is null.
                json.put("mediaSessionId", status.sessionId);
                String playerState;
                // Only PLAYING, PAUSED, BUFFERING and LOADING have their own names. IDLE and any
                // unknown code are written as IDLE.
                switch (status.playerState) {
                    case MediaStatus.PLAYER_STATE_PLAYING:
                        playerState = "PLAYING";
                        break;
                    case MediaStatus.PLAYER_STATE_PAUSED:
                        playerState = "PAUSED";
                        break;
                    case MediaStatus.PLAYER_STATE_BUFFERING:
                        playerState = "BUFFERING";
                        break;
                    case MediaStatus.PLAYER_STATE_LOADING:
                        playerState = "LOADING";
                        break;
                    default:
                        playerState = "IDLE";
                        break;
                }
                json.put("playerState", playerState);
                // idleReason is added only for IDLE itself, not for unknown codes that were
                // also written as IDLE. An unknown reason maps to null, and putOpt then leaves the
                // key out.
                if (status.playerState == MediaStatus.PLAYER_STATE_IDLE) {
                    String idleReason;
                    // The CANCELED constant is written with the spelling CANCELLED.
                    switch (status.idleReason) {
                        case MediaStatus.IDLE_REASON_FINISHED:
                            idleReason = "FINISHED";
                            break;
                        case MediaStatus.IDLE_REASON_CANCELED:
                            idleReason = "CANCELLED";
                            break;
                        case MediaStatus.IDLE_REASON_INTERRUPTED:
                            idleReason = "INTERRUPTED";
                            break;
                        case MediaStatus.IDLE_REASON_ERROR:
                            idleReason = "ERROR";
                            break;
                        default:
                            idleReason = null;
                            break;
                    }
                    json.putOpt("idleReason", idleReason);
                }
                json.put("playbackRate", status.playbackRate);
                json.put("currentTime", TimeConversions.millisToSeconds(status.streamPosition));
                json.put("supportedMediaCommands", status.supportedCommands);
                JSONObject volume = new JSONObject();
                volume.put("level", status.volumeLevel);
                volume.put("muted", status.muted);
                json.put("volume", volume);
                JSONArray trackArray = null;
                // No active tracks gives a null array that putOpt drops, while an empty id array
                // still writes an empty JSON array.
                if (status.activeTrackIds != null) {
                    trackArray = new JSONArray();
                    for (long trackId : status.activeTrackIds) {
                        trackArray.put(trackId);
                    }
                }
                json.putOpt("activeTrackIds", trackArray);
                json.putOpt("customData", status.customData);
                MediaInfo mediaInfo = status.mediaInfo;
                if (mediaInfo != null) {
                    json.putOpt("media", mediaInfo.toJson());
                }
                int currentItemId = status.currentItemId;
                // An id of 0 counts as no item, so each of these three ids appears only when
                // non-zero.
                if (currentItemId != 0) {
                    json.put("currentItemId", currentItemId);
                }
                int preloadedItemId = status.preloadedItemId;
                if (preloadedItemId != 0) {
                    json.put("preloadedItemId", preloadedItemId);
                }
                int loadingItemId = status.loadingItemId;
                if (loadingItemId != 0) {
                    json.put("loadingItemId", loadingItemId);
                }
                AdBreakState breakStatus = status.breakStatus;
                if (breakStatus != null) {
                    json.putOpt("breakStatus", breakStatus.toJson());
                }
                VideoDetails videoInfo = status.videoInfo;
                if (videoInfo != null) {
                    json.putOpt("videoInfo", videoInfo.toJson());
                }
                QueueInfo queueData = status.queueData;
                if (queueData != null) {
                    json.putOpt("queueData", queueData.toJson());
                }
                SeekableRange seekableRange = status.liveSeekableRange;
                if (seekableRange != null) {
                    json.putOpt("liveSeekableRange", seekableRange.toJson());
                }
                // If repeatModeName yields null for the mode, putOpt omits the key.
                json.putOpt("repeatMode", ModeNames.repeatModeName(status.repeatMode));
                List<QueueEntry> list = status.queueItems;
                // A null or empty queue writes no items key at all, unlike activeTrackIds, where
                // an empty array is still written.
                if (list != null && !list.isEmpty()) {
                    JSONArray queueItems = new JSONArray();
                    for (QueueEntry item : status.queueItems) {
                        queueItems.put(item.toJson());
                    }
                    json.put("items", queueItems);
                }
                result = json;
            } catch (JSONException e) {
                CastLogger logger = PlaybackStatus.LOG;
                Log.e(logger.tag, logger.format("Error transforming MediaStatus into JSONObject", new Object[0]), e);
                result = new JSONObject();
            }
        }
        // stringPlus turns a null result into the text "null", so the message is built even when
        // no status existed.
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onStatusUpdated: ", result), "msg");
        // Only the first status update is needed, so the callback unregisters itself
        RemoteMediaClient client = this.activity.remoteMediaClient;
        // A null status earlier does not prevent this. Only a null client skips the unregister,
        // which leaves the callback registered.
        if (client != null) {
            ThreadChecks.ensureMainThread("Must be called from the main thread.");
            client.unregisterCallback(this);
        }
    }
}
