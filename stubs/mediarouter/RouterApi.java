package mediarouter;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public final class RouterApi {
    /** Hears that a route transfer is about to happen. */
    public interface PrepareTransferListener {
    }
}
