package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * A repeated field of a message (machine-made name).
 */
public interface k5_2 {
}
