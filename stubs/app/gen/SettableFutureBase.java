package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 */
public abstract class SettableFutureBase<V> extends BaseFuture<V> {
}
