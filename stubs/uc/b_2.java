package uc;

/**
 * Stand-in for a Firebase components internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public Object get() {
        return null;
    }
}
