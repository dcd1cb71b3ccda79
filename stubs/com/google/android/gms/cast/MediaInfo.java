package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Cast SDK's MediaInfo (not served here; no receiver device can be had):
 * what a load sends to the receiver, content URL first.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final long UNKNOWN_DURATION = -1L;

    private final String contentId;
    private int streamType = -1;
    private String contentType;
    private MediaMetadata metadata;
    private long streamDuration = UNKNOWN_DURATION;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** Milliseconds, or UNKNOWN_DURATION. */
    public long getStreamDuration() {
        return streamDuration;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("streamType", streamType == STREAM_TYPE_BUFFERED ? "BUFFERED"
                    : streamType == STREAM_TYPE_LIVE ? "LIVE" : "NONE");
            json.put("contentType", contentType);
            if (metadata != null) {
                JSONObject meta = new JSONObject();
                meta.put("metadataType", metadata.getMediaType());
                for (String key : metadata.keySet()) {
                    meta.put(key, metadata.getString(key));
                }
                json.put("metadata", meta);
            }
            if (streamDuration != UNKNOWN_DURATION) {
                json.put("duration", streamDuration / 1000.0);
            }
        } catch (JSONException e) {
            // put() only fails on non-finite numbers, which none of these are.
        }
        return json;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            if (contentId == null) {
                throw new IllegalArgumentException("contentID cannot be null");
            }
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            if (duration < 0 && duration != UNKNOWN_DURATION) {
                throw new IllegalArgumentException("Invalid stream duration");
            }
            info.streamDuration = duration;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
