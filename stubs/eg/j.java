package eg;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * Thrown when a message is built without its required fields.
 */
public class j extends RuntimeException {
}
