package local;

/**
 * Stand-in for a Firestore internal (the mutation queue of a user). No job reaches it:
 * signatures only, default bodies.
 */
public class MutationQueue {
    public java.util.List<mutation.MutationBatch> getAllBatches() {
        return null;
    }
}
