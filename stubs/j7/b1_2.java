package j7;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's internal logger (machine-made name); writes to logcat. */
public final class b1_2 {

    private static final String TAG = "Ads";

    public static void f(String message) {
        Log.w(TAG, message);
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.w(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
