package com.facebook.imagepipeline.nativecode;

import android.content.Context;

/**
 * Stand-in for Fresco's NativeCodeInitializer, which the Fresco.initialize code inlined in
 * MyApplication looks up by reflection. Nothing in the app uses Fresco: does nothing.
 */
public final class NativeCodeInitializer {

    private NativeCodeInitializer() {
    }

    /**
     * This stub loads no native libraries.
     */
    public static void init(Context context) {
    }
}
