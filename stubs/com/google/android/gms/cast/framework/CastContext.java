package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cast framework's CastContext (not served here; no receiver device can be had):
 * the shared entry point, its SessionManager and the CastState listeners. It reads no
 * OptionsProvider. Receivers are added with ReceiverStandIn.
 */
public class CastContext {
    static CastContext sharedInstance;

    private final Context applicationContext;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int castState;

    private CastContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.castState = currentCastState();
    }

    /** One instance per application (a new application, as in each Robolectric test, gets its own). */
    public static CastContext getSharedInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The SDK keeps a single instance for the whole process; this one makes a new one whenever
        // the application context differs.
        if (sharedInstance == null || sharedInstance.applicationContext != applicationContext) {
            sharedInstance = new CastContext(applicationContext);
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (!castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /** Tells the listeners the CastState when it differs from the last one told. */
    void castStateMayHaveChanged() {
        int state = currentCastState();
        if (state == castState) {
            return;
        }
        castState = state;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }

    private int currentCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null) {
            return session.isConnected() ? CastState.CONNECTED : CastState.CONNECTING;
        }
        return ReceiverStandIn.receivers().isEmpty() ? CastState.NO_DEVICES_AVAILABLE : CastState.NOT_CONNECTED;
    }
}
