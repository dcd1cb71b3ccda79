package app.gen;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public enum h1_2 {
    INSTRUCTIONS_VIEW
}
