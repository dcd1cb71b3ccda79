package com.google.android.gms.cast;

/**
 * Stand-in for the Google Cast SDK's CredentialsData (not served here; no receiver device can be
 * had). Plain: the simulated receiver checks no credentials.
 */
public class CredentialsData {
    public CredentialsData() {
    }

    /** The SDK's internal constructor, which inlined app code calls. Plain. */
    public CredentialsData(String credentials, String credentialsType) {
    }

    public static final String CREDENTIALS_TYPE_ANDROID = "android";

    public static class Builder {
        public Builder setCredentials(String credentials) {
            return this;
        }

        public Builder setCredentialsType(String credentialsType) {
            return this;
        }

        /**
         * Drops the set values, unlike the SDK's builder, which keeps them in the built
         * CredentialsData.
         */
        public CredentialsData build() {
            return new CredentialsData();
        }
    }
}
