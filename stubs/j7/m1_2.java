package j7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class m1_2 {
    public static boolean g(Object p0) {
        return false;
    }
}
