package app.gen;

import android.os.IInterface;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * The media router callback interface (machine-made name).
 */
public interface u7_2 extends IInterface {
}
