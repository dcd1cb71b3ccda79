package mutation;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class MutationBatch {
    public java.util.List<Mutation> mutations;
}
