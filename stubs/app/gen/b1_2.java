package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use: the builder of
 * ConfigMessage (machine-made name). No job reaches it: signatures only, default bodies.
 */
public final class b1_2 {
    public b1_2(int variant) {
    }
}
