package com.facebook.imagepipeline.core;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in (plain) for Fresco's PriorityThreadFactory, which only the library-internal
 * app/pellavik/binding/ExecutorSupplier uses (Fresco is not a dependency of the app). No job
 * reaches it: signatures only, default bodies.
 *
 * Makes threads of one priority whose names start with the prefix.
 */
public class PriorityThreadFactory implements ThreadFactory {
    public PriorityThreadFactory(int threadPriority, String prefix, boolean addThreadNumber) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // This stub ignores the priority and name prefix that Fresco's factory applies.
        return new Thread(runnable);
    }
}
