package collection;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class SortedMapView<K, V> implements Iterable<java.util.Map.Entry<K, V>> {
    public boolean isEmpty() {
        return true;
    }

    public int size() {
        return 0;
    }

    public java.util.Iterator<java.util.Map.Entry<K, V>> iterator() {
        return java.util.Collections.emptyIterator();
    }
}
