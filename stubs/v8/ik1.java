package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface ik1 {
    default java.util.concurrent.Executor a() {
        return null;
    }

    default ph0 b(m71 p0) {
        return null;
    }

    default java.util.concurrent.Executor c() {
        return null;
    }

    default uq0 d() {
        return null;
    }

    default java.util.concurrent.Executor e() {
        return null;
    }

    default ph0 f(e81 p0) {
        return null;
    }

    default el1 zza_2() throws n90 {
        return null;
    }
}
