package e9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class ob_2 {
    public static final ob_2 t = new ob_2();

    public ob_2 zza() {
        return this;
    }

    public long a() {
        return 0;
    }
}
