package v8;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Stand-in for the Mobile Ads SDK's app-open load listener (machine-made name). */
public final class ag_2 {

    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public ag_2(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }

    /** The load failed. */
    public void b(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
