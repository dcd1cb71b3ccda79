package cb;

/**
 * Stand-in for a Firebase A/B testing internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 extends RuntimeException {
}
