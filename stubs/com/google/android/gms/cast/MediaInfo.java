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
    /**
     * Stream type, content type, metadata and duration, under the SDK's internal field names: app
     * code with the SDK's building inlined sets them directly.
     */
    public int t = -1;
    public String u;
    public MediaMetadata v;
    public long w = UNKNOWN_DURATION;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The SDK's internal all-fields constructor, which app code with the SDK's building inlined
     * calls; its callers pass no values past the duration.
     */
    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long streamDuration,
            Object o6, Object o7, Object o8, Object o9, Object o10, Object o11, Object o12, long l13, Object o14,
            Object o15, Object o16, Object o17) {
        this(contentId);
        this.t = streamType;
        this.u = contentType;
        this.v = metadata;
        this.w = streamDuration;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return t;
    }

    public String getContentType() {
        return u;
    }

    public MediaMetadata getMetadata() {
        return v;
    }

    /** Milliseconds, or UNKNOWN_DURATION. */
    public long getStreamDuration() {
        return w;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("streamType", t == STREAM_TYPE_BUFFERED ? "BUFFERED"
                    : t == STREAM_TYPE_LIVE ? "LIVE" : "NONE");
            json.put("contentType", u);
            if (v != null) {
                JSONObject meta = new JSONObject();
                meta.put("metadataType", v.getMediaType());
                for (String key : v.keySet()) {
                    meta.put(key, v.getString(key));
                }
                json.put("metadata", meta);
            }
            if (w != UNKNOWN_DURATION) {
                json.put("duration", w / 1000.0);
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
            info.t = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.u = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.v = metadata;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            if (duration < 0 && duration != UNKNOWN_DURATION) {
                throw new IllegalArgumentException("Invalid stream duration");
            }
            info.w = duration;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
