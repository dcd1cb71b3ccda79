package uc;

/**
 * Stand-in for a Firebase components internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public static interface a_3 {
    }
}
