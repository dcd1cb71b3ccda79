package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's MediaSeekOptions (not served here; no receiver device can be
 * had): the position a seek goes to.
 */
public class MediaSeekOptions {
    private long position;

    /** Milliseconds. */
    public long getPosition() {
        return position;
    }

    public static class Builder {
        private final MediaSeekOptions options = new MediaSeekOptions();

        public Builder setPosition(long position) {
            options.position = position;
            return this;
        }

        public MediaSeekOptions build() {
            return options;
        }
    }
}
