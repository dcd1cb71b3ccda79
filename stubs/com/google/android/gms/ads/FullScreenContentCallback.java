package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback; the stand-in never shows an ad. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
