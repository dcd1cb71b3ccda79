package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast framework's CastStateListener (not served here; no receiver device can be
 * had). Hears each change of the CastState on the main looper.
 */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
