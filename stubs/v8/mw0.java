package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class mw0 implements Runnable {
    public mw0(android.database.sqlite.SQLiteDatabase p0, String p1, y50 p2) {
    }

    @Override
    public void run() {
    }
}
