package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 *
 * A generated message (machine-made name); i gives its default instance.
 */
public final class d2_2 extends d5_2 {
    public static d2_2 i() {
        return null;
    }
}
