package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 *
 * An animation frame callback (machine-made name).
 */
public interface f0_2 {
}
