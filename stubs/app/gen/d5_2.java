package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * Base of the generated messages (machine-made name); e answers the numbered requests.
 */
public abstract class d5_2<MessageType, BuilderType> implements g6_2 {
    public Object e(int request, Object arg0, Object arg1) {
        return null;
    }

    public static void c(Class<?> messageClass, d5_2<?, ?> defaultInstance) {
    }
}
