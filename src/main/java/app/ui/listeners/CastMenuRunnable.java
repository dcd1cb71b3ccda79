/*
 * Runs one action picked by `kind` on the `owner` and `payload` given to the constructor. Kinds 0
 * and 1 anchor a "Cast to TV" intro overlay to a menu item, keep it on the activity and show it.
 * Kind 2 hands a stop call to the main-thread executor, and kind 3 fills a preferences field once.
 * Every other kind dispatches a pending metric through a transport.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.MenuItem;

import app.pellavik.ads.ActivityCallback;
import app.cast.IntroOverlay;
import kotlin.jvm.internal.Intrinsics;
import perf.PrefsCache;
import transport.MetricsTransport;
import transport.PendingMetric;

import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import threads.MainThread;

import java.util.Objects;


public final class CastMenuRunnable implements Runnable {
    /**
     * 0 and 1 show intro overlays, 2 queues a stop on the main thread, 3 loads shared preferences,
     * and any other value dispatches a metric.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {

        switch (kind) {
            case 0:
                PhotoListActivity photoListActivity = (PhotoListActivity) this.owner;
                MenuItem menuItem = (MenuItem) this.payload;
                Intrinsics.checkNotNullParameter(photoListActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
                IntroOverlay.Builder builder = new IntroOverlay.Builder(photoListActivity, menuItem);
                builder.title = "Cast to TV";
                builder.singleTime = true;
                // The photo list screen dismisses through ActivityListener kind 4; the
                // playlist-name branch below uses kind 5.
                builder.dismissListener = new ActivityListener(photoListActivity, 4);
                (photoListActivity.introOverlay = builder.build()).show();
                return;
            case 1:
                PlaylistNameActivity playlistNameActivity = (PlaylistNameActivity) this.owner;
                MenuItem menuItem2 = (MenuItem) this.payload;
                Intrinsics.checkNotNullParameter(playlistNameActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem2, "$this_apply");
                IntroOverlay.Builder builder2 = new IntroOverlay.Builder(playlistNameActivity, menuItem2);
                builder2.title = "Cast to TV";
                builder2.singleTime = true;
                int listenerKind = 5;
                builder2.dismissListener = new ActivityListener(playlistNameActivity, listenerKind);
                (playlistNameActivity.introductoryOverlay = builder2.build()).show();
                return;
            case 2:
                AdManager adManager = (AdManager) this.owner;
                ActivityCallback activityCallback = (ActivityCallback) this.payload;
                // The ad manager is only null-checked here: a null owner throws
                // NullPointerException, and the instance is not used further.
                Objects.requireNonNull(adManager);
                // The MultiTaskCallback is built now, when the method reference is evaluated, but
                // stopHandle runs later on the main-thread executor.
                MainThread.executor.execute(new MultiTaskCallback(activityCallback, 2)::stopHandle);
                return;
            case 3:
                PrefsCache prefsCache = (PrefsCache) this.owner;
                Context context = (Context) this.payload;
                // Set at most once. A null context leaves the field null so a later call can try
                // again, and an existing value is never replaced.
                if (prefsCache.sharedPreferences == null && context != null) {
                    prefsCache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;
            default:
                // Reached for kind 4 and for any value not matched above.
                MetricsTransport metricsTransport = (MetricsTransport) owner;
                PendingMetric pendingMetric = (PendingMetric) this.payload;
                Objects.requireNonNull(metricsTransport);
                // The metric and the app state stored on the pending entry are passed on together.
                metricsTransport.dispatch(pendingMetric.metric, pendingMetric.appState);
                return;
        }
    }

    public CastMenuRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
