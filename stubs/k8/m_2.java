package k8;

/** Stand-in for an internal Play services precondition helper (machine-made name). */
public final class m_2 {

    /** Throws NullPointerException with the message when the reference is null. */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
