package v8;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's native ad loader builder (machine-made name). */
public final class dm extends eo {

    public i00 b;
    public hr c;

    public void j1(i00 listener) throws RemoteException {
        b = listener;
    }

    public void m5(hr options) throws RemoteException {
        c = options;
    }

    public void M2(kk listener) throws RemoteException {
        a = listener;
    }

    /** Builds the loader. */
    public do_ b() throws RemoteException {
        return new do_(this);
    }
}
