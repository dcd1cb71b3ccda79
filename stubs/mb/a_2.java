package mb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public ob.a_2 b;

    public Object c;

    public java.util.List<pb.a_2> d;
}
