package o9;

/**
 * Stand-in for a Play services Tasks internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface a_2 {
    default Object g(i_2 p0) throws java.io.IOException {
        return null;
    }

    default Object zza_2() {
        return null;
    }
}
