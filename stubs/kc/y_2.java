package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class y_2 {
    public static Object OFFLINE;

    public static Object ONLINE;
}
