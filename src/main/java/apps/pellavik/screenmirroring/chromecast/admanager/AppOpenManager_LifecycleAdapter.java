package apps.pellavik.screenmirroring.chromecast.admanager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import f1.l_2;
import f1.s_2;

import java.util.Map;

/**
 * Forwards process lifecycle events to AppOpenManager. Only ON_START is handled, and onAny calls
 * are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(final AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void a(final l_2 owner, final Lifecycle.Event event, final boolean onAny,
                final s_2 logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Records the call so onStart runs only once per event dispatch.
        Integer calls = (Integer) ((Map) logger.t).get("onStart");
        int callMask = calls != null ? calls : 0;
        boolean alreadyCalled = (callMask & 1) != 0;
        ((Map) logger.t).put("onStart", callMask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
