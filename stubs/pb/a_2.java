package pb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
}
