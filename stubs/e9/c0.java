package e9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class c0 extends v_2 {
}
