package h;

/**
 * Stand-in (plain) for a Firebase / datatransport internal under the machine-made name that
 * app/pellavik/ads uses. No job reaches it: signatures only, default bodies.
 *
 * String helpers.
 */
public final class b_2 {
    /** The two strings joined. */
    public static String b(String first, String second) {
        return first + second;
    }
}
