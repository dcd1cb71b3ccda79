package v8;

import android.os.RemoteException;

import com.google.android.gms.ads.NoFill;

/** Stand-in for the Mobile Ads SDK's native ad loader (machine-made name): never fills. */
public final class do_ {

    public final eo a;

    public do_(eo builder) {
        this.a = builder;
    }

    /** Loads: answers "no fill" to the builder's ad listener. */
    public void I4(vn request) throws RemoteException {
        kk listener = a.a;
        if (listener != null) {
            // Unlike the SDK, no ad is ever requested.
            NoFill.post(() -> listener.b(NoFill.error()));
        }
    }
}
