package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 */
public final class b0_2 implements f0_2 {
    public b0_2(Object owner) {
    }
}
