package sb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a0_2 {
    public static java.nio.charset.Charset a;
}
