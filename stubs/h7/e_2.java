package h7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface e_2 {
    default void a() {
    }

    default void c() {
    }

    default void e(android.view.View p0) {
    }
}
