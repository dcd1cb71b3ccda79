package v8;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK internal (machine-made name) set up at initialization; no-op. */
public final class a32 {

    public static a32 u;

    public void h(Context context, String appId) {
    }
}
