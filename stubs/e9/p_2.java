package e9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class p_2 extends o_2 {
    public String s;
    public java.util.ArrayList<o_2> t;
}
