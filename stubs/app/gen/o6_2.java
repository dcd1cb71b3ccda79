package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public final class o6_2 {
    public static final o6_2 c = new o6_2();

    public MessageFieldSchema a(Class<?> messageClass) {
        return new MessageFieldSchema();
    }
}
