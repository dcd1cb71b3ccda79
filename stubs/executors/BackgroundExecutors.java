package executors;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class BackgroundExecutors {
    public static java.util.concurrent.ExecutorService SHARED_EXECUTOR;
}
