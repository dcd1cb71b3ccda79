package v8;

import android.os.RemoteException;

import com.google.android.gms.ads.NoFill;

/** Stand-in for the Mobile Ads SDK's rewarded-ad service (machine-made name): never fills. */
public final class g30 {

    /** Loads a rewarded ad: answers "no fill" to the listener. */
    public void b3(vn request, v30 listener) throws RemoteException {
        // No ad requested, unlike the SDK.
        NoFill.post(() -> listener.b(NoFill.error()));
    }
}
