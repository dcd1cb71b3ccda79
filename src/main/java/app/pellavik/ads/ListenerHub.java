/*
 * Multi-interface callback object whose target and id determine behaviour. It handles an activity
 * result for the audio list, overlay dismissal and cast-state changes for the video and TV brand
 * screens, a task continuation that either forwards a task's outcome to another task source or
 * applies an activated remote configuration, and a deferred value that is stored on a holder. Each
 * method casts target to its own expected type.
 */
package app.pellavik.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import app.ui.listeners.DeferredTaskRunnable;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.TvBrandsActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class ListenerHub implements ActivityResultCallback<ActivityResult>, IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener, y6.b_2.a_2, o9.a_2, uc.a_2.a_3 {
    public final int id;
    public final Object target;

    public ListenerHub(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AudioListActivity audioListActivity = (AudioListActivity) this.target;
        // Any result code other than RESULT_OK leaves the activity unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            audioListActivity.openCastAudio(true);
        }
    }

    @Override
    public final Object g(o9.i_2 task) {
        // Only id 5 forwards the task's outcome; every other id treats target as the remote config
        // object.
        switch (this.id) {
            case 5:
                o9.j taskSource = (o9.j) this.target;
                ExecutorService unused = qb.i0_2.a;
                if (task.o()) {
                    // When task.o() is true the k() value goes to taskSource.b; otherwise j() must
                    // be non-null before it reaches taskSource.a, so a null j() throws instead of
                    // completing the source.
                    taskSource.b(task.k());
                    return null;
                }
                Exception exception = task.j();
                Objects.requireNonNull(exception);
                taskSource.a(exception);
                return null;
            default:
                qd.a_2 remoteConfig = (qd.a_2) this.target;
                Objects.requireNonNull(remoteConfig);
                boolean activated = false;
                if (task.o()) {
                    rd.d_2 configCache = remoteConfig.c;
                    // The cache's c field is reset under the cache's own lock, then the file named
                    // by storage.b is deleted under the storage lock, before the task's value is
                    // read.
                    synchronized (configCache) {
                        configCache.c = o9.l_2.e(null);
                    }
                    rd.i_2 storage = configCache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    rd.e_2 config = (rd.e_2) task.k();
                    // A null result is only logged; activated still becomes true below.
                    if (config == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    } else {
                        JSONArray experiments = config.d;
                        // Experiment parse and update failures are logged and swallowed, so they
                        // never change the returned value.
                        if (remoteConfig.a != null) {
                            try {
                                remoteConfig.a.c(qd.a_2.b(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (cb.a_2 e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    }
                    activated = true;
                }
                // True exactly when task.o() was true, whether or not experiments were applied;
                // otherwise false, with no cache or file changes made.
                return Boolean.valueOf(activated);
        }
    }

    @Override
    public final Object b() {
        ((w6.n_2) this.target).i.i();
        return null;
    }

    @Override
    public final void onOverlayDismissed() {
        CastVideoActivity castVideoActivity = (CastVideoActivity) this.target;
        castVideoActivity.introOverlay = null;
    }

    /**
     * Same handling as the photo list: NO_DEVICES_AVAILABLE is skipped, and only a visible menu item
     * gets the posted runnable.
     */
    @Override
    public final void onCastStateChanged(int state) {
        TvBrandsActivity tvBrandsActivity = (TvBrandsActivity) this.target;
        // With no devices available nothing happens.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            IntroductoryOverlay overlay = tvBrandsActivity.introOverlay;
            if (overlay != null) {
                overlay.remove();
            }
            MenuItem menuItem = tvBrandsActivity.mediaRouteMenuItem;
            if (!(menuItem != null ? menuItem.isVisible() : false)) {
                menuItem = null;
            }
            if (menuItem != null) {
                new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(tvBrandsActivity, menuItem, 0));
            }
        }
    }

    @Override
    public final void e(uc.b_2 deferred) {
        ib.a_2 value;
        jc.a_2 holder = (jc.a_2) this.target;
        // Storing holder.u and calling b(holder.w) happen in one synchronized block, so code
        // locking on holder sees both steps or neither; a null value is still stored but b is not
        // called.
        synchronized (holder) {
            value = (ib.a_2) deferred.get();
            holder.u = value;
            if (value != null) {
                value.b(holder.w);
            }
        }
    }
}
