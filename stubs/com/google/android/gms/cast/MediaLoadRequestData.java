package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's MediaLoadRequestData (not served here; no receiver device can
 * be had): the media and how to start it.
 */
public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private Boolean autoplay = Boolean.TRUE;
    private long currentTime = -1L;
    private double playbackRate = 1.0;

    public MediaLoadRequestData() {
    }

    /**
     * The SDK's internal all-fields constructor, which app code with the SDK's building inlined
     * calls: media, autoplay, start time and rate are kept; the simulated receiver checks no
     * credentials.
     */
    public MediaLoadRequestData(MediaInfo mediaInfo, Object o2, Boolean autoplay, long currentTime, double playbackRate,
            Object o6, Object o7, String credentials, Object o9, String atvCredentials, Object o11, long l12) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    /** Start position in milliseconds; -1 means the receiver's default. */
    public long getCurrentTime() {
        return currentTime;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            data.playbackRate = playbackRate;
            return this;
        }

        /** Plain: the simulated receiver checks no credentials. */
        public Builder setCredentials(String credentials) {
            return this;
        }

        /** Plain: the simulated receiver checks no credentials. */
        public Builder setAtvCredentials(String atvCredentials) {
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
