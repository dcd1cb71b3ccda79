package v8;

/** Stand-in for the Mobile Ads SDK's native ad options (machine-made name); values only. */
public final class hr {

    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final Object f;
    public final boolean g;
    public final int h;

    public hr(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
        this.a = version;
        this.b = returnUrlsForImageAssets;
        this.c = imageOrientation;
        this.d = requestMultipleImages;
        this.e = adChoicesPlacement;
        this.f = videoOptions;
        this.g = customMuteThisAd;
        this.h = mediaAspectRatio;
    }
}
