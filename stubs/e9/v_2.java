package e9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class v_2 {
    public final java.util.List<d0_2> a = new java.util.ArrayList<>();

    public o_2 a(String name, app.pellavik.binding.y_2 environment, java.util.List<o_2> arguments) {
        return null;
    }
}
