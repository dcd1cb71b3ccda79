package remote;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class GrpcCallback {
    public Object onClose(rpc.Status status) {
        return null;
    }
}
