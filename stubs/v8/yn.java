package v8;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's settings manager (machine-made name), which the app's inlined
 * {@code MobileAds.initialize} drives. Initializing does nothing.
 */
public final class yn {

    private static yn instance;

    public final Object b = new Object();
    public Service c;
    public boolean d;
    public boolean e;
    /** The request configuration. */
    public final Object f = new Object();
    public m01 g;

    public static synchronized yn a() {
        if (instance == null) {
            instance = new yn();
        }
        return instance;
    }

    /** The SDK version string. */
    public String b() {
        // A fixed "0" here, where the SDK reports its own version string.
        return "0";
    }

    /** Binds the settings service. */
    public void c(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /** The settings service; every call does nothing. */
    public static final class Service {

        public void E0(xx adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void f1(String appId, r8.b_2 context) throws RemoteException {
        }
    }
}
