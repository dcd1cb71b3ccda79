package y8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class b_2 extends Binder implements IInterface {
    public b_2(String descriptor, int version) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one transaction; false when the code is not known. */
    public boolean J2(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
