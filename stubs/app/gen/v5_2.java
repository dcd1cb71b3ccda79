package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public final class v5_2 implements k5_2 {
    public static final v5_2 v = new v5_2();
}
