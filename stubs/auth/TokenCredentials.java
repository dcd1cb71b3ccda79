package auth;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class TokenCredentials {
    public Object authProvider;

    public functional.ValueSink changeListener;

    public int tokenCounter;

    public Object tokenListener;

    public Object currentUser() {
        return null;
    }
}
