package qd;

/**
 * Stand-in for a Firebase Remote Config internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public Abt a;
    public rd.d_2 c;

    /** The experiments store. */
    public static class Abt {
        public void c(Object experiments) {
        }
    }

    public static Object b(org.json.JSONArray p0) throws org.json.JSONException {
        return null;
    }
}
