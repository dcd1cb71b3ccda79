package qb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i0_2 {
    public static java.util.concurrent.ExecutorService a;
}
