package o9;

/**
 * Stand-in for a Play services Tasks internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i_2 {
    public Exception j() {
        return null;
    }

    public Object k() {
        return null;
    }

    public boolean o() {
        return false;
    }
}
