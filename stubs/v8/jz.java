package v8;

import android.os.RemoteException;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class jz {
    public Object b() throws RemoteException {
        return null;
    }

    public Object s(String p0) throws RemoteException {
        return null;
    }

    public void y(Object p0) throws RemoteException {
    }
}
