package r8;

/** Stand-in for Play services' ObjectWrapper (machine-made name): wraps one object. */
public final class b_2 {

    public final Object a;

    public b_2(Object wrapped) {
        this.a = wrapped;
    }
}
