package transport;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class MetricsTransport {
    public static diagnostics.PerfLogger logger;

    public void dispatch(Object metric, Object appState) {
    }
}
