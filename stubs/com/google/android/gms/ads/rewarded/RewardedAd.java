package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for Google Mobile Ads' RewardedAd; the app loads it through inlined SDK code (v8). */
public abstract class RewardedAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
