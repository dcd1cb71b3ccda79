package valueverify;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public final class CountVerifierHolder {
    public static final Object COUNT_VERIFIER = new Object();
}
