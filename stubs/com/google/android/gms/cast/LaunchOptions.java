package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's LaunchOptions (not served here; no receiver device can be
 * had). Plain: the simulated receiver has no application to launch.
 */
public class LaunchOptions {
    /** A flag and the credentials, under the SDK's internal field names, which inlined app code sets. Plain. */
    public boolean u;
    public CredentialsData v;

    public LaunchOptions() {
    }

    public void setRelaunchIfRunning(boolean relaunchIfRunning) {
    }

    public static final class Builder {
        public Builder setRelaunchIfRunning(boolean relaunchIfRunning) {
            return this;
        }

        public Builder setCredentialsData(CredentialsData credentialsData) {
            return this;
        }

        public LaunchOptions build() {
            return new LaunchOptions();
        }
    }
}
