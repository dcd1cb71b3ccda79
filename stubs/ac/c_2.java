package ac;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class c_2<K, V> {
    public java.util.Iterator<java.util.Map.Entry<K, V>> n(K key) {
        return null;
    }
}
