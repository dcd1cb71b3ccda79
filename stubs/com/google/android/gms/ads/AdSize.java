package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize: a width and height in dp. */
public final class AdSize {

    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    /** Set by the app's inlined anchored-adaptive size code. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
