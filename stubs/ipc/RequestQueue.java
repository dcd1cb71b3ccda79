package ipc;

/**
 * Stand-in (plain) for a Play services internal under the name the library-internal code (ipc)
 * uses. No job reaches it: signatures only, default bodies.
 *
 * The queue of requests of one connection; d takes a request unless the queue is closed.
 */
public class RequestQueue {
    public RequestQueue(Object client) {
    }

    public boolean d(Request request) {
        return false;
    }
}
