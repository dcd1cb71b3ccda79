package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface i90 extends nw {
    default Config B() {
        return null;
    }

    default android.content.Context getContext() {
        return null;
    }

    default Page z() {
        return null;
    }

    default void d(String p0, java.util.Map<?, ?> p1) {
    }

    /** The settings of the ad. */
    class Config {
        public boolean f0;
        public boolean O;
    }

    /** The page shown. */
    class Page {
        public String b;
    }
}
