package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's LaunchOptions (not served here; no receiver device can be
 * had). Plain: the simulated receiver has no application to launch.
 */
public class LaunchOptions {
    /** The credentials, under the SDK's internal field name, which inlined app code sets. Plain. */
    public CredentialsData v;

    public LaunchOptions() {
    }

    /**
     * Ignored here; the SDK's stores the flag.
     */
    public void setRelaunchIfRunning(boolean relaunchIfRunning) {
    }
}
