package jobs;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class MultiRunnable {
    public MultiRunnable(local.LocalStore localStore, int kind) {
    }
}
