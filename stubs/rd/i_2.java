package rd;

/**
 * Stand-in for a Firebase Remote Config internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i_2 {
    public android.content.Context a;
    public String b;
}
