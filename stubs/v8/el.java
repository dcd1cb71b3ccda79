package v8;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK task that creates an app-open ad (machine-made name). */
public final class el {

    public final String a;

    public el(ll clientApi, Context context, rk adSize, String adUnitId, xx adapterCreator) {
        this.a = adUnitId;
    }

    /** Creates the app-open ad service (an {@link hm}). */
    public Object d(Context context, boolean remote) {
        return new hm();
    }
}
