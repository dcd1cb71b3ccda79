package u5;

/**
 * Stand-in (plain) for an image pipeline internal under the machine-made name that
 * app/pellavik/binding/ExecutorSupplier implements. No job reaches it: signatures only.
 *
 * Supplies executors.
 */
public interface d_2 {
}
