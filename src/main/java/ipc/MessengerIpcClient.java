/*
 * Coordinates IPC requests and a shared looper thread, in one of two modes set by the constructor.
 * In IPC mode, built by getInstance, it holds a single-thread scheduled executor, the application
 * context and a RequestQueue fed by enqueue. In looper mode, built by the no-argument constructor,
 * acquireLooper starts one HandlerThread on first use and counts its users in refCount.
 */
package ipc;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import j7.b1_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import v8.mf1;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public int refCount;
    // The executor for IPC use, or the looper's handler.
    public Object handler;
    // The application context for IPC use, or the looper thread.
    public Object thread;
    public Object queue;

    /**
     * IPC mode: refCount starts at 1 and queue is a RequestQueue, which enqueue casts to.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService executorService) {
        this.queue = new RequestQueue(this);
        this.refCount = 1;
        this.handler = executorService;
        this.thread = context.getApplicationContext();
    }

    /**
     * Looper mode: queue is only a lock object for acquireLooper, so enqueue's RequestQueue cast
     * does not apply to this instance.
     */
    public MessengerIpcClient() {
        this.refCount = 0;
        this.thread = null;
        this.handler = null;
        this.queue = new Object();
    }

    public synchronized o9.i_2 enqueue(Request request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing " + request);
        }
        // A false result from d means the current queue will not take the request, so a fresh
        // queue replaces it and the request is offered again.
        if (!((RequestQueue) this.queue).d(request)) {
            this.queue = new RequestQueue(this);
            ((RequestQueue) this.queue).d(request);
        }
        return request.completion.a;
    }


    public synchronized static MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, new p8.a_2("MessengerIpcClient"))));
        }
        return instance;
    }

    public Looper acquireLooper() {
        Looper looper;
        synchronized (this.queue) {
            // With no users, the first caller either starts the thread or, if one already exists,
            // wakes whatever waits on the queue lock.
            if (this.refCount == 0) {
                if (this.thread == null) {
                    b1_2.a("Starting the looper thread.");
                    thread = new HandlerThread("LooperProvider");
                    ((HandlerThread) thread).start();
                    this.handler = new mf1(((HandlerThread) thread).getLooper());
                    b1_2.a("Looper thread started.");
                } else {
                    b1_2.a("Resuming the looper thread");
                    this.queue.notifyAll();
                }
            } else {
                k8.m_2.i((HandlerThread) this.thread, "Invalid state: mHandlerThread should already been initialized.");
            }
            // Each call adds one user, whichever branch ran.
            this.refCount++;
            looper = ((HandlerThread) this.thread).getLooper();
        }
        return looper;
    }

}
