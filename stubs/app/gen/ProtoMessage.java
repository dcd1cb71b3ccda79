package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public interface ProtoMessage {
}
