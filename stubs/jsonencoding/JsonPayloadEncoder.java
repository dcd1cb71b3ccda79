package jsonencoding;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class JsonPayloadEncoder {
    public Object encode(Object payload, java.io.BufferedWriter writer) {
        return null;
    }
}
