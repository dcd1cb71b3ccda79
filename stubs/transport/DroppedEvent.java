package transport;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
