package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Stand-in for the Cast framework's CastOptions (not served here; no receiver device can be had).
 * Plain: the simulated receiver runs any application id.
 */
public class CastOptions {
    public static final class Builder {
        public Builder setReceiverApplicationId(String receiverApplicationId) {
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            return this;
        }

        public CastOptions build() {
            return new CastOptions();
        }
    }
}
