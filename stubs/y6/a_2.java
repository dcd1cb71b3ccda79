package y6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 extends RuntimeException {
    /**
     * Drops message and cause; the library's exception passes both to RuntimeException.
     */
    public a_2(String message, Throwable cause) {
    }
}
