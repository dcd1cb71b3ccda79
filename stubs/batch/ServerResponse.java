package batch;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ServerResponse {
    public static ServerResponse parse(java.io.BufferedReader reader) {
        return null;
    }
}
