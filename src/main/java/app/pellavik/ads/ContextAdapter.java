/*
 * Stateless adapter with four shared instances, ids 0 to 3, that serves a JSON read, a
 * context-to-string lookup and an id-switched apply. Only apply reads id, and ids 1, 2 and 3
 * behave alike there.
 */
package app.pellavik.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.JsonReader;

import java.io.IOException;

public final class ContextAdapter implements pd.f_2.a_2, tb.b_2.a_2, n6.e_2 {
    public static final ContextAdapter INSTANCE = new ContextAdapter(0);
    public static final ContextAdapter SECOND_INSTANCE = new ContextAdapter(1);
    public static final ContextAdapter THIRD_INSTANCE = new ContextAdapter(2);
    public static final ContextAdapter FOURTH_INSTANCE = new ContextAdapter(3);
    public final int id;

    public ContextAdapter(int id) {
        this.id = id;
    }

    @Override
    public final String b(Object obj) {
        String minSdkVersion;
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a missing
        // ApplicationInfo both yield an empty string.
        if (applicationInfo == null || Build.VERSION.SDK_INT < 24) {
            minSdkVersion = "";
        } else {
            minSdkVersion = String.valueOf(applicationInfo.minSdkVersion);
        }
        return minSdkVersion;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        return tb.b_2.d(jsonReader);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ((t1.f_2) obj).A();
            default:
                // Reached for every id except 0.
                return ((od.i_2) obj).j();
        }
    }
}
