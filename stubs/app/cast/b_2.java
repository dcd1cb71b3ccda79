package app.cast;

import android.content.Context;

/**
 * Stand-in (plain) for a Cast framework internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * The cast context: a is the app context, c the session manager.
 */
public class b_2 {
    public Context a;
    public j c;
}
