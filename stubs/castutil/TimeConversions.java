package castutil;

/**
 * Stand-in (plain) for a Cast framework internal (under the name the tree gives it). Signatures
 * only, default bodies.
 */
public class TimeConversions {
    public static double millisToSeconds(long millis) {
        return 0;
    }
}
