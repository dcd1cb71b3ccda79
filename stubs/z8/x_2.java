package z8;

import android.os.Parcel;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public final class x_2 {
    public static int a;

    public static void d(Parcel parcel, Object value) {
    }
}
