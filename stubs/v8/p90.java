package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class p90 {
    public android.webkit.WebView s;

    public ga0 W() {
        return null;
    }
}
