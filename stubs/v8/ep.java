package v8;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's feature flags (machine-made name). Each flag has its default
 * value; {@code ol.d.c} reads them.
 */
public final class ep {

    /** Initialization is available. */
    public static final ep i3 = new ep(true);
    public static final ep Z3 = new ep(false);

    public final boolean defaultValue;

    private ep(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for the context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
