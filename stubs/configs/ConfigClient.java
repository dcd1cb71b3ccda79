package configs;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ConfigClient {
    public java.util.concurrent.Executor executor;

    public Cache primaryCache;

    public Cache secondaryCache;

    public static class Cache {
        public tasks.Promise<configdata.ConfigSnapshot> get() {
            return null;
        }
    }
}
