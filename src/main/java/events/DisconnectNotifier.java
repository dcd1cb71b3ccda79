/*
 * Turns the Cast framework's session-lifecycle callbacks into an app event. Once registered with
 * the session manager, it runs for every session, and subscribers decide how to react.
 */
package events;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts {@link DeviceDisconnectedEvent} on the default EventBus when a cast session ends.
 */
public final class DisconnectNotifier implements SessionManagerListener<Session> {

    @Override
    public void onSessionEnded(Session session, int error) {
        // Posted whatever the error code, so a normal end and a failed one look the same to
        // subscribers.
        EventBus.getDefault().post(new DeviceDisconnectedEvent());
    }

    /**
     * The other callbacks do nothing, so suspension, failed starts and failed resumes post no
     * event.
     */
    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }
}
