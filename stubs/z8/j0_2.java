package z8;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class j0_2 {
}
