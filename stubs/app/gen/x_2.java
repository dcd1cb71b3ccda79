package app.gen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * Parcel helpers (machine-made name).
 */
public final class x_2 {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }

    public static void c(Parcel parcel, Parcelable value) {
    }
}
