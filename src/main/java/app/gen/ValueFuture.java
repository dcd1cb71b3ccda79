package app.gen;

public final class ValueFuture<V> extends SettableFutureBase<V> {
    // Always stores the null sentinel; the given value is not kept.
    public final boolean set(V value) {
        Object valueToSet = BaseFuture.NULL_SENTINEL;
        if (BaseFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }
}
