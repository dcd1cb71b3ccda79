package asserts;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Checks {
    public static void fail(String format, protobuf.MalformedDataException cause) {
    }
}
