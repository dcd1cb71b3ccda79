package castutil;

/**
 * Stand-in (plain) for a Cast framework internal logger (under the name the tree gives it).
 * Signatures only, default bodies.
 */
public class CastLogger {
    public String tag;

    public String format(String message, Object[] args) {
        return message;
    }
}
