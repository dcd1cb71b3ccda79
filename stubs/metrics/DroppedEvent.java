package metrics;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class DroppedEvent {
    public enum Cause {
        MAX_RETRIES_REACHED
    }
}
