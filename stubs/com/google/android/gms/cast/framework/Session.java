package com.google.android.gms.cast.framework;

import java.util.UUID;

/**
 * Stand-in for the Cast framework's Session (not served here; no receiver device can be had): a
 * connection to a simulated receiver, connected from onSessionStarted until onSessionEnding.
 */
public abstract class Session {
    private final String sessionId = UUID.randomUUID().toString();
    boolean connected;

    Session() {
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
