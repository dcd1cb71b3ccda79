package v8;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Mobile Ads SDK's ad listener wrapper (machine-made name). */
public final class kk {

    public final AdListener a;

    public kk(AdListener listener) {
        this.a = listener;
    }

    /** The load failed. */
    public void b(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
