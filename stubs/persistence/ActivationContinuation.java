package persistence;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ActivationContinuation {

    public ActivationContinuation(configs.ConfigClient client, tasks.Promise<?> first, tasks.Promise<?> second) {
    }
}
