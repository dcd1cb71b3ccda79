package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: an empty request; the stand-in never fills it. */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** Builds an AdRequest. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
