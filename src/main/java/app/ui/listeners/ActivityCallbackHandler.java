/*
 * One object serves four callback interfaces. The field kind picks a branch where a method has
 * more than one, and target holds the object each method casts and acts on. The activity-result
 * path casts a video when the launched screen succeeds. The overlay-dismiss path clears the stored
 * introductory overlay on the main or playlist screen. b() either forwards to the target or walks
 * a collection and passes each element on. e() registers an analytics listener once a deferred
 * value arrives, then installs a shared buffer and subscriber on the target under its lock. A
 * target of the wrong type fails with ClassCastException when the matching method runs.
 */
package app.ui.listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import e9.z8_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import v8.le0;

public final class ActivityCallbackHandler implements IntroductoryOverlay.OnOverlayDismissedListener, ActivityResultCallback, y6.b_2.a_2, uc.a_2.a_3 {

    /**
     * Selects the branch in b() and onOverlayDismissed(): 3 forwards in b(), 0 means MainActivity
     * on dismissal, and any other value takes the default branch; onActivityResult and e() do not
     * read it.
     */
    public final int kind;

    /**
     * Held as Object and cast separately in each method, so its real type must match the callback
     * this handler is registered for.
     */
    public final Object target;

    public ActivityCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The cast fails with ClassCastException if this handler was registered as an
        // activity-result callback with any other target.
        VideoListActivity activity = (VideoListActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The video is cast only when the launched screen reports
        // success.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.openCastVideo(true);
        }
    }

    @Override
    public Object b() {
        // Any kind other than 3 takes the default path, which returns null after its loop.
        switch (kind) {
            case 3:
                return ((x6.d_2) this.target).l();
            default:
                w6.q_2 scheduler = (w6.q_2) this.target;
                // Each element of the collection from U() is passed with the constant 1 to c.b; an
                // empty collection leaves nothing to do.
                Iterator iterator = scheduler.b.U().iterator();

                while (iterator.hasNext()) {
                    scheduler.c.b((q6.q_2) iterator.next(), 1);
                }

                return null;
        }
    }

    @Override
    public void onOverlayDismissed() {
        // Kind 0 clears MainActivity's overlay field, and every other kind treats target as
        // PlaylistActivity; in both cases the activity stops referring to the dismissed overlay.
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.introOverlay = null;
                break;
            default:
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;

                Intrinsics.checkNotNullParameter(playlistActivity, "this$0");
                playlistActivity.introOverlay = null;
        }
    }

    @Override
    public void e(uc.b_2 future) {
        mb.a_2 proxy = (mb.a_2) this.target;

        // Throws NullPointerException before any logging if the target is null.
        Objects.requireNonNull(proxy);
        z8_2 logger = z8_2.A;

        logger.g("AnalyticsConnector now available.");
        // future.get() supplies the analytics object that the rest of this method registers
        // against.
        fb.a_2 analytics = (fb.a_2) future.get();

        j7.t0_2 eventHandler = new j7.t0_2(analytics, 20);
        mb.b_2 liveListener = new mb.b_2();

        // Registration is tried under the origin "clx" first; a null result means it failed, and
        // only then is "crash" tried, with a warning logged if that fallback succeeds.
        fb.a_2.a_3 analyticsListener = analytics.b("clx", liveListener);
        if (analyticsListener == null) {
            // This message appears only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }

            analyticsListener = analytics.b("crash", liveListener);
            if (analyticsListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        // When either registration succeeded, the subscribers held in proxy.d are copied into a
        // new buffer, and both the live listener and the proxy are pointed at that buffer and at a
        // subscriber built from eventHandler with 500 milliseconds.
        if (analyticsListener != null) {
            logger.g("Registered Firebase Analytics listener.");
            le0 fifoBuffer = new le0(11);

            ob.c_2 subscriber = new ob.c_2(eventHandler, 500, TimeUnit.MILLISECONDS);

            // The copy and the four field writes run under the proxy's lock, so other code
            // synchronized on it never sees the buffer half filled or the two objects pointing at
            // different instances.
            synchronized (proxy) {
                Iterator iterator = proxy.d.iterator();

                while (iterator.hasNext()) {
                    pb.a_2 subscriber1 = (pb.a_2) iterator.next();
                    fifoBuffer.e(subscriber1);
                }

                liveListener.b = fifoBuffer;
                liveListener.a = subscriber;
                proxy.c = fifoBuffer;
                proxy.b = subscriber;
            }

            return;
        }

        // Reached only when both origins returned null.
        logger.j("Could not register Firebase Analytics listener; a listener is already registered.");
    }
}
