package nc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class j {
    public static ac.e_2<j> t;

    public long a() {
        return 0;
    }
}
