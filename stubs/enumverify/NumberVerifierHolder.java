package enumverify;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public final class NumberVerifierHolder {
    public static final Object NUMBER_VERIFIER = new Object();
}
