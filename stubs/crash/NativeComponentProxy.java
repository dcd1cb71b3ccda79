package crash;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class NativeComponentProxy {
    public java.util.concurrent.atomic.AtomicReference<NativeComponent> componentRef;
}
