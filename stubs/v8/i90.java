package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i90 {
    public Object B() {
        return null;
    }

    public Object getContext() {
        return null;
    }

    public Object l0(String p0, org.json.JSONObject p1) {
        return null;
    }

    public Object z() {
        return null;
    }
}
