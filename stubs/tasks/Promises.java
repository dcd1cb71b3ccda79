package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Promises {

    public static Promise<java.util.List<Promise<?>>> whenAllComplete(Promise<?>... tasks) {
        return null;
    }
}
