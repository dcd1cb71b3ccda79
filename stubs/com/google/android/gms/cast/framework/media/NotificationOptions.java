package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Cast framework's NotificationOptions (not served here; no receiver device can
 * be had). Plain: no media notification is shown.
 */
public class NotificationOptions {
    public static final class Builder {
        /**
         * Ignored; the SDK's keeps this class name.
         */
        public Builder setTargetActivityClassName(String targetActivityClassName) {
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
