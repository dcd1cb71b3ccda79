package of;

/**
 * Stand-in (plain) for a Firebase / datatransport internal under the machine-made name that
 * app/pellavik/ads uses. No job reaches it: signatures only, default bodies.
 */
public interface c_2 {
}
