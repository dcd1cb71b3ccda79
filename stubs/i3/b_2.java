package i3;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public final class b_2 {
    public static final Object y = new Object();
}
