package events;

/**
 * Stand-in for a Firebase components internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface EventReceiver {
    void onEvent(EventMessage event);
}
