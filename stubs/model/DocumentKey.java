package model;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class DocumentKey {
    public static collection.KeySet EMPTY_KEY_SET;
}
