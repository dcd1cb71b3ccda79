package apps.casttv.screenmirroring.chromecast.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.database.CastDatabase;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/** What the video screen tests share: settings, a fresh database, the server, the rows a list shows. */
final class VideoScreens {

    private VideoScreens() {
    }

    /** Writes the ad setting the screens read ("ad_data"): ads on or off, nothing else paced. */
    static void ads(Context context, boolean enabled) {
        context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("isAdEnabled", enabled).commit();
    }

    /**
     * For a player test: a temporary folder, ads off, an empty database, and the players' server
     * running on a free port, bound as the players bind it (Robolectric starts no service by
     * itself); it stops after the test.
     */
    static final class PlayerHost extends TemporaryFolder {
        private ServiceController<ServerService> server;

        @Override
        protected void before() throws Throwable {
            super.before();
            Application app = RuntimeEnvironment.getApplication();
            ads(app, false);
            if (CastDatabase.instance != null) {
                CastDatabase.instance.close();
            }
            CastDatabase.instance = null;
            try (ServerSocket free = new ServerSocket(0)) {
                app.getSharedPreferences(ServerService.PREFS, Context.MODE_PRIVATE).edit()
                        .putInt(ServerService.KEY_PORT, free.getLocalPort()).commit();
            }
            Intent intent = new Intent(app, ServerService.class);
            server = Robolectric.buildService(ServerService.class, intent).create().startCommand(0, 1);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), server.get().onBind(intent));
        }

        @Override
        protected void after() {
            server.destroy();
            super.after();
        }
    }

    /** The list's rows as shown: each row's texts joined by " | ", an ad row as "[ad]". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.adContainer) != null) {
                rows.add("[ad]");
                continue;
            }
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /** The row that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
