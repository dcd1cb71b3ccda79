/*
 * Routes lifecycle events from a LifecycleOwner to AppOpenManager: only ON_START is handled,
 * calling onStart. The any-event pass is skipped, and when a MethodCallsLogger is supplied it
 * decides whether the call may go ahead.
 */
package apps.pellavik.screenmirroring.chromecast.admanager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(final AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, final boolean onAny,
                final MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // The onAny pass carries no handler here, so returning keeps onStart from running twice for
    // one event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Records the call so onStart runs only once per event dispatch.
        boolean alreadyCalled = !logger.approveCall("onStart", 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
