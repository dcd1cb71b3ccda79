package r8;

/** Stand-in for Play services' ObjectWrapper (machine-made name): wraps one object. */
public final class b_2<T> {
    public final Object a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
