package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface nw {
    default void l0(String p0, org.json.JSONObject p1) {
    }
}
