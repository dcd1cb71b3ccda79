package remotecfg;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ConfigFetcher {
    public static interface ErrorListener {
    }
}
