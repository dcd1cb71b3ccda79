package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface w6_2 {
    default Object a_6(Object p0) {
        return null;
    }

    default void d(Object p0) {
    }

    default void i(boolean p0) {
    }

    default void n(b7.a_2 p0) {
    }

    default qd_2 zza() {
        return null;
    }
}
