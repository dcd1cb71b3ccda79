package mediautil;

/**
 * Stand-in (plain) for a Cast framework internal (under the name the tree gives it). Signatures
 * only, default bodies.
 */
public class ModeNames {
    public static String repeatModeName(int mode) {
        return null;
    }
}
