package app.gen;

import app.cast.IntroOverlay;

/**
 * Stand-in (plain) for the Cast framework's overlay that an {@link IntroOverlay.Builder} builds
 * (machine-made name). Plain: it draws nothing.
 */
public class x7_2 implements IntroOverlay {
    public x7_2(IntroOverlay.Builder builder) {
    }

    @Override
    public void show() {
    }

    @Override
    public void remove() {
    }
}
