package v8;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Mobile Ads SDK's native ad (machine-made name); none is ever made. */
public abstract class h00 extends NativeAd {

    public Assets a;
    public Icon c;

    /** The ad's text assets. */
    public interface Assets {
        /** The headline. */
        String b();
    }

    /** The ad's icon. */
    public static class Icon {
        public Drawable b;
    }
}
