package v8;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader builder base (machine-made name). A plain one,
 * as the app's fallback builds, has no listener.
 */
public class eo {

    /** The ad listener that hears the load's end. */
    public kk a;
}
