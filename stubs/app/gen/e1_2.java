package app.gen;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class e1_2 {
    public e1_2(SharedPreferences preferences, Object sessionListener, Bundle extras, String packageName) {
    }
}
