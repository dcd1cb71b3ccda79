package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface ik1 {
    default java.util.concurrent.Executor a() {
        return null;
    }

    default v8.ph0 b(v8.m71 p0) {
        return null;
    }

    default java.util.concurrent.Executor c() {
        return null;
    }

    default v8.uq0 d() {
        return null;
    }

    default java.util.concurrent.Executor e() {
        return null;
    }

    default v8.ph0 f(v8.e81 p0) {
        return null;
    }

    default v8.el1 zza_2() throws v8.n90 {
        return null;
    }
}
