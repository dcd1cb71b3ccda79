package ipc;

/**
 * Stand-in (plain) for a Play services internal under the name the library-internal code (ipc)
 * uses. No job reaches it: signatures only, default bodies.
 *
 * A request to the service; completion holds its task.
 */
public class Request {
    public o9.j completion;
}
