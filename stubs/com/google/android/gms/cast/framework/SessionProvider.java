package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast framework's SessionProvider (not served here; no receiver device can be
 * had). Plain: the app adds none.
 */
public abstract class SessionProvider {
}
