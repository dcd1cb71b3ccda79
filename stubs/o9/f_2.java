package o9;

/**
 * Stand-in for a Play services Tasks internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public interface f_2 {
    default void A(Throwable p0) {
    }

    default void a(Object p0) {
    }

    default Object a_6(Object p0) {
        return null;
    }

    default void b(v8.u7_2 p0, v8.z32 p1, v8.j82 p2) {
    }

    default void c(o.y_2 p0) {
    }

    default void d(Object p0) {
    }

    default Object d_5(Object p0) {
        return null;
    }

    default void e(nc.j p0) {
    }

    default void f(mc.d1_2 p0) {
    }

    default void g() {
    }

    default void h(Object p0) {
    }

    default void i() {
    }

    default void j(nc.j p0) {
    }

    default long k() {
        return 0;
    }

    default void l(nc.j p0) {
    }

    default void m(nc.j p0) {
    }

    default void n(b7.a_2 p0) {
    }

    default void o(v8.n7_2 p0) {
    }
}
