package auth;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class TokenCredentials {
    public authapi.AuthTokenProvider authProvider;

    public functional.ValueSink<AccountUser> changeListener;

    public int tokenCounter;

    public Object tokenListener;

    public AccountUser currentUser() {
        return null;
    }
}
