package mb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public ob.a_2 a;

    public Object b;
}
