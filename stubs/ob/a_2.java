package ob;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface a_2 {
    default void a(Object p0) {
    }

    default void c() {
    }

    default void e(String p0, android.os.Bundle p1) {
    }
}
