package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's AudienceNetworkAds: initializing does nothing. */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * This stub does nothing, unlike the SDK.
     */
    public static void initialize(Context context) {
    }
}
