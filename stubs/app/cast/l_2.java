package app.cast;

/**
 * Stand-in (plain) for a Cast framework internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * A session provider: b is its category, a makes a session, b() tells whether sessions resume.
 */
public class l_2 {
    public String b;

    public i_2 a(String sessionId) {
        return null;
    }

    public boolean b() {
        return false;
    }
}
