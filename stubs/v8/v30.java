package v8;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stand-in for the Mobile Ads SDK's rewarded load listener (machine-made name). */
public final class v30 {

    public final RewardedAdLoadCallback a;
    public final w30 c;

    public v30(RewardedAdLoadCallback callback, w30 loader) {
        this.a = callback;
        this.c = loader;
    }

    /** The load failed. */
    public void b(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
