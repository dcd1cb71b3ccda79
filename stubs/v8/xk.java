package v8;

/** Stand-in for the Mobile Ads SDK's app-open orientation parcel (machine-made name). */
public final class xk {

    public final int a;

    public xk(int orientation) {
        this.a = orientation;
    }
}
