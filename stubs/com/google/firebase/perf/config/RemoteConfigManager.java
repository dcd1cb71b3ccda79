package com.google.firebase.perf.config;

/**
 * Stand-in for a Firebase Performance internal. No job reaches it: signatures
 * only, default bodies.
 */
public class RemoteConfigManager {
    public static void a(RemoteConfigManager p0, Boolean p1) {
    }

    public static void b(RemoteConfigManager p0, Exception p1) {
    }
}
