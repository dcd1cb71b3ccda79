package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * Base of the message builders (machine-made name).
 */
public abstract class f4_2<MessageType, BuilderType> implements ProtoBuilder {
    public g6_2 q() {
        return null;
    }
}
