package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use: the builder of
 * FlagsMessage (machine-made name). No job reaches it: signatures only, default bodies.
 */
public final class m1_2 {
    public m1_2(int variant) {
    }
}
