package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Cast framework's SessionManager (not served here; no receiver device can be
 * had): holds the one CastSession with a simulated receiver. Selecting a receiver's MediaRouter
 * route starts it (or fails to, with an unreachable receiver); endCurrentSession or removing the
 * receiver ends it. Listeners hear it on the main looper.
 */
public class SessionManager {
    private final CastContext castContext;
    private final Map<SessionManagerListener<?>, Class<?>> listeners = new LinkedHashMap<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /** The session, connecting or connected; null when there is none. */
    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.put(listener, sessionClass);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** Ends the current session; the simulated receiver stops playing either way. */
    public void endCurrentSession(boolean stopCasting) {
        new Handler(Looper.getMainLooper()).post(this::endSession);
    }

    /** Starts a session with the device whose route was selected, ending one with another device. */
    void startSession(CastDevice device) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (currentSession != null) {
                if (currentSession.getCastDevice().getDeviceId().equals(device.getDeviceId())) {
                    return;
                }
                endSession();
            }
            CastSession session = new CastSession(device);
            currentSession = session;
            dispatch(session, listener -> listener.onSessionStarting(session));
            castContext.castStateMayHaveChanged();
            if (ReceiverStandIn.isUnreachable(device)) {
                currentSession = null;
                dispatch(session, listener -> listener.onSessionStartFailed(session, 7)); // CastStatusCodes.NETWORK_ERROR
                castContext.castStateMayHaveChanged();
                return;
            }
            session.connected = true;
            dispatch(session, listener -> listener.onSessionStarted(session, session.getSessionId()));
            castContext.castStateMayHaveChanged();
        });
    }

    void endSession() {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        dispatch(session, listener -> listener.onSessionEnding(session));
        session.connected = false;
        currentSession = null;
        dispatch(session, listener -> listener.onSessionEnded(session, 0));
        castContext.castStateMayHaveChanged();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void dispatch(Session session, Consumer<SessionManagerListener> call) {
        for (Map.Entry<SessionManagerListener<?>, Class<?>> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getValue().isInstance(session)) {
                call.accept(entry.getKey());
            }
        }
    }
}
