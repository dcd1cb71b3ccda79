package v8;

import android.os.RemoteException;

import com.google.android.gms.ads.NoFill;

/** Stand-in for the Mobile Ads SDK's app-open ad service (machine-made name): never fills. */
public final class hm {

    public xk a;
    public ag_2 b;

    public void k3(xk orientation) throws RemoteException {
        a = orientation;
    }

    public void B2(ag_2 listener) throws RemoteException {
        b = listener;
    }

    /** Loads: answers "no fill" to the listener. */
    public void V3(vn request) throws RemoteException {
        ag_2 listener = b;
        if (listener != null) {
            // Unlike the SDK, no app-open ad is ever requested.
            NoFill.post(() -> listener.b(NoFill.error()));
        }
    }
}
