package r8;

/**
 * Stand-in for a Play services internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
}
