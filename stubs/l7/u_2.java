package l7;

/**
 * Stand-in for a Mobile Ads SDK mediation internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class u_2 {
}
