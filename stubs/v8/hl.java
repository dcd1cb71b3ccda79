package v8;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK task that creates a native ad loader builder (machine-made name). */
public final class hl {

    public final String a;

    public hl(ll clientApi, Context context, String adUnitId, xx adapterCreator) {
        this.a = adUnitId;
    }

    /** Creates the builder (a {@link dm}). */
    public Object d(Context context, boolean remote) {
        return new dm();
    }
}
