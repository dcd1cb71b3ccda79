package x6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class t {
    public static n6.b_2 x;

    public android.database.sqlite.SQLiteDatabase p() {
        return null;
    }

    /**
     * Gives null and leaves the cursor open; the library returns function.apply(cursor), then
     * always closes the cursor.
     */
    public static Object Z(android.database.Cursor cursor, b_2 function) {
        return null;
    }

    public static interface b_2 {
        default void a(Object p0) {
        }

        default Object a(android.util.JsonReader reader) throws java.io.IOException {
            return null;
        }

        default Object apply(Object p0) {
            return null;
        }

        default void e(uc.b_2 p0) {
        }
    }

    public static interface d_2 {
        default Object a() {
            return null;
        }

        default void c() {
        }

        default void d(int p0) {
        }
    }
}
