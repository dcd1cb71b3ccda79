package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem; no reward is ever earned. */
public interface RewardItem {
}
