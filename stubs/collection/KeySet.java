package collection;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class KeySet {
    public KeySet insert(Object key) {
        return null;
    }
}
