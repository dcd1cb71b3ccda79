/*
 * Sends EventBus log messages to android.util.Log, always under the tag "EventBus", and maps
 * java.util.logging levels onto Android priorities. Messages at Level.OFF are dropped, and the
 * two-argument form appends the throwable's stack trace. HAS_ANDROID_LOG records whether the Log
 * class can be loaded, but the logging methods never check it.
 */
package logging;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * A {@link Logger} implementation used in Android.
 */
public class AndroidLogger implements Logger {
    public static final boolean HAS_ANDROID_LOG;

    static {
        boolean hasAndroidLog = false;
        try {
            // Loading by name lets the result be false when android.util.Log is absent, instead of
            // failing class initialization.
            Class.forName("android.util.Log");
            hasAndroidLog = true;
        } catch (ClassNotFoundException e) {
            // no logging available
        }
        HAS_ANDROID_LOG = hasAndroidLog;
    }

    public AndroidLogger(final String tag) {
        super();
        // the tag is not kept; messages are always logged under "EventBus"
    }

    @Override
    public void log(final Level level, final String msg) {
        // OFF has the highest intValue, so without this check it would be logged as ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }

    @Override
    public void log(final Level level, final String msg, final Throwable err) {
        if (level != Level.OFF) {
            // The message and the stack trace text are joined by a newline into one log entry.
            Log.println(toAndroidPriority(level), "EventBus", msg + '\n' + Log.getStackTraceString(err));
        }
    }

    /**
     * Converts a {@link Level} to the corresponding Android log priority.
     */
    public final int toAndroidPriority(final Level level) {
        // Level thresholds are FINE 500, INFO 800, WARNING 900 and SEVERE 1000. For example, FINER
        // (400) maps to VERBOSE, CONFIG (700) to DEBUG, INFO to INFO, WARNING to WARN, and SEVERE
        // to ERROR.
        final int value = level.intValue();
        if (value < Level.INFO.intValue()) {
            if (value < Level.FINE.intValue()) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else if (value < Level.WARNING.intValue()) {
            return Log.INFO;
        } else if (value < Level.SEVERE.intValue()) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }
}
