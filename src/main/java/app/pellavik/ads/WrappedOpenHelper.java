/*
 * Wraps another t1.c_2 helper: getDatabaseName and setWriteAheadLoggingEnabled pass straight
 * through to delegate, and getDelegate exposes it.
 */
package app.pellavik.ads;

import java.util.Objects;

public final class WrappedOpenHelper implements t1.c_2, DelegatingHelper {
    public WrappedDatabase callback;
    /**
     * Must be assigned before the forwarding methods run, since they dereference it without a null
     * check.
     */
    public t1.c_2 delegate;

    @Override
    public final t1.b_2 E0() {
        Objects.requireNonNull(this.callback);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final void close() {
        Objects.requireNonNull(this.callback);
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final t1.c_2 getDelegate() {
        return this.delegate;
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static final class WrappedDatabase implements t1.b_2 {
    }
}
