package l1;

import android.os.Bundle;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * A route selector.
 */
public class l_2 {
    public static l_2 b(Bundle bundle) {
        return null;
    }
}
