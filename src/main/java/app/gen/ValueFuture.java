package app.gen;

public final class ValueFuture<V> extends SettableFutureBase<V> {
    // A null value is stored as the null sentinel.
    public final boolean set(V value) {
        Object valueToSet = value == null ? BaseFuture.NULL_SENTINEL : value;
        if (BaseFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }
}
