package v8;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (machine-made name). */
public final class i00 {

    public final NativeAd.OnNativeAdLoadedListener a;

    public i00(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
