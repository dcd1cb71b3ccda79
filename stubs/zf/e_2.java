package zf;

import java.util.logging.Level;

/**
 * Stand-in (plain) for EventBus's logger interface under the machine-made name that
 * logging/AndroidLogger implements. No job reaches it: signatures only.
 */
public interface e_2 {
    void a(Level level, String msg);

    void b(Level level, String msg, Throwable th);
}
