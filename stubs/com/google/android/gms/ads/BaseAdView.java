package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for Google Mobile Ads' BaseAdView: a banner that never fills. */
public abstract class BaseAdView extends ViewGroup {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers "no fill" to the listener set at load time. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the Mobile Ads SDK, which fetches an ad, this stub always posts a no-fill
        // failure.
        AdListener listener = adListener;
        if (listener != null) {
            NoFill.post(() -> listener.onAdFailedToLoad(NoFill.error()));
        }
    }

    /** Never filled, so it takes no room in its container. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always measures to zero, whatever the ad size.
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
