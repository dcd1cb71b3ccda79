package dc;

/**
 * Stand-in for a Firebase encoders internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
}
