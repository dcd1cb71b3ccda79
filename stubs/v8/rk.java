package v8;

/** Stand-in for the Mobile Ads SDK's ad size parcel (machine-made name) of app-open ads. */
public final class rk {

    public static rk E() {
        return new rk();
    }
}
