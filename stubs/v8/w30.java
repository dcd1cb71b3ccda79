package v8;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's rewarded-ad loader (machine-made name). */
public final class w30 {

    public final g30 a = new g30();
    public final Context b;
    public final String c;

    public w30(Context context, String adUnitId) {
        this.b = context;
        this.c = adUnitId;
    }
}
