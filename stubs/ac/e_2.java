package ac;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e_2<T0> implements Iterable<T0> {
    public c_2<T0, Void> s;

    public java.util.Iterator<T0> iterator() {
        return null;
    }

    public static class a_2<T0> implements java.util.Iterator<T0> {
        public boolean hasNext() {
            return false;
        }

        public T0 next() {
            return null;
        }
    }
}
