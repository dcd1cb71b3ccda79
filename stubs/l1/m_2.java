package l1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * A media router.
 */
public class m_2 {
    public static GlobalRouter d;

    public static void b() {
    }

    public boolean h(l_2 selector, int flags) {
        return false;
    }

    public List<i_2> f() {
        return new ArrayList<>();
    }

    public i_2 g() {
        return null;
    }

    public void i(b_2 callback) {
    }

    public void j(i_2 route) {
    }

    public void k(int mode) {
    }

    /** A route: c is its id, r its extras. */
    public static class i_2 {
        public String c;
        public Bundle r;
    }

    /** A router callback. */
    public static class b_2 {
    }

    /** The router shared by the process: f() is its default route, p the bluetooth one. */
    public static class GlobalRouter {
        public i_2 p;

        public i_2 f() {
            return null;
        }
    }
}
