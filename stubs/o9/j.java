package o9;

/**
 * Stand-in for a Play services Tasks internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class j {
    public i_2 a;

    public void a(Exception exception) {
    }

    public void b(Object result) {
    }
}
