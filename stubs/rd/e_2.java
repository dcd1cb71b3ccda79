package rd;

/**
 * Stand-in for a Firebase Remote Config internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e_2 {
    public org.json.JSONArray d;
}
