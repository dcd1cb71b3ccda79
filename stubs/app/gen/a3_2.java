package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use: the builder of
 * DefaultMessage (machine-made name). No job reaches it: signatures only, default bodies.
 */
public final class a3_2 {
    public a3_2(int variant) {
    }
}
