package qd;

/**
 * Stand-in for a Firebase Remote Config internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public Object a;

    public static Object b(org.json.JSONArray p0) {
        return null;
    }
}
