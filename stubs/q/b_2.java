package q;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in (plain) for a savedstate / lifecycle internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * A map that can be iterated while it changes; e iterates its entries.
 */
public class b_2 {
    public d_2 e() {
        return new d_2();
    }

    /** An iterator over the entries. */
    public static class d_2 implements Iterator<Object> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    }
}
