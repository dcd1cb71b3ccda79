package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Cast framework's CastMediaOptions (not served here; no receiver device can be
 * had). Plain: there is no media notification or expanded controller to open.
 */
public class CastMediaOptions {
    public CastMediaOptions() {
    }

    /** The SDK's internal constructor, which inlined app code calls. Plain. */
    public CastMediaOptions(String receiverClassName, String targetActivityClassName, Object third,
            NotificationOptions notificationOptions, boolean flag1, boolean flag2) {
    }

    public static final class Builder {
        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String activityClassName) {
            return this;
        }

        /**
         * Ignores both settings; the SDK's keeps the notification options and expanded controller
         * class.
         */
        public CastMediaOptions build() {
            return new CastMediaOptions();
        }
    }
}
