package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/**
 * Stand-in for the Cast framework's CastOptions (not served here; no receiver device can be had).
 * Plain: the simulated receiver runs any application id.
 */
public class CastOptions {
    public CastOptions() {
    }

    /** The SDK's internal all-options constructor, which inlined app code calls. Plain. */
    public CastOptions(String receiverApplicationId, List<String> namespaces, boolean flag1, LaunchOptions launchOptions,
            boolean flag2, CastMediaOptions castMediaOptions, boolean flag3, double value, boolean flag4, boolean flag5,
            boolean flag6) {
    }

    public static final class Builder {
        public Builder setReceiverApplicationId(String receiverApplicationId) {
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            return this;
        }

        /**
         * Ignores every setting, unlike the SDK's builder, whose options keep the receiver
         * application id.
         */
        public CastOptions build() {
            return new CastOptions();
        }
    }
}
