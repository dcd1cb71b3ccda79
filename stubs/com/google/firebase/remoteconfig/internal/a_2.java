package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for a Firebase Remote Config internal. No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public static int[] j;

    public static class a_3 {
    }
}
