package b7;

/**
 * Stand-in (plain) for a Mobile Ads SDK internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * An ad error.
 */
public class a_2 {
    public Object a() {
        return null;
    }
}
