package o;

/**
 * Stand-in (plain) for a Firestore internal under the machine-made name the library-internal code
 * uses. No job reaches it: signatures only, default bodies.
 *
 * A set of references from targets to document keys.
 */
public class y_2 {
    public boolean e(Object key) {
        return false;
    }

    public ac.e_2<nc.j> h(int targetId) {
        return new ac.e_2<>();
    }

    public void k(int targetId) {
    }
}
