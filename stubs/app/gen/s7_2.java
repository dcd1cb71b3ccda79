package app.gen;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * The media router interface (machine-made name).
 */
public interface s7_2 {
}
