package od;

/**
 * Stand-in for a Firebase Performance internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
}
