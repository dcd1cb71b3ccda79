package e9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class z8_2 {
    public static z8_2 A;

    public void g(String p0) {
    }

    public void j(String p0) {
    }
}
