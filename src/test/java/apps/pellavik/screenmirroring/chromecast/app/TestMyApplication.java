/*
 * Clears process-wide state ahead of MyApplication.onCreate, so that no test sees bus subscribers
 * or Cast state left by an earlier one.
 */
package apps.pellavik.screenmirroring.chromecast.app;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import com.google.android.gms.cast.framework.ReceiverStandIn;

/**
 * Robolectric starts this in place of MyApplication for every test. Android runs onCreate once per
 * process; tests share one process, so the process-wide EventBus and the Cast stand-in are reset
 * first.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            // A null static field makes the next EventBus.getDefault() build a new bus.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field stops the run instead of letting state leak between
            // tests.
            throw new IllegalStateException(e);
        }
        ReceiverStandIn.reset();
        super.onCreate();
    }
}
