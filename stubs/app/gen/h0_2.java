package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 *
 * The animation handler of a thread (machine-made name).
 */
public class h0_2 {
    public static final ThreadLocal<h0_2> a = new ThreadLocal<>();

    public void a(f0_2 callback) {
    }
}
