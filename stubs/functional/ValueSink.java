package functional;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface ValueSink<T> {
    void accept(T value);
}
