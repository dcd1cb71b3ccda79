package ib;

/**
 * Stand-in for a Firebase App Check internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public void b(Object listener) {
    }
}
