/*
 * Runs one action picked by `kind` on the `owner` and `payload` given to the constructor. Kinds 0
 * to 2 anchor a "Cast to TV" intro overlay to a menu item, store it on the activity and show it.
 * Kind 3 shows a loaded interstitial, and kind 4 adds a stop callback to a tagged listener
 * fragment, creating the fragment if needed. Kind 6 closes a gRPC callback with a status, and
 * every other kind runs a Callable and settles a task with its result or exception.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ads.InterstitialLoader;
import app.cast.IntroOverlay;
import kotlin.jvm.internal.Intrinsics;
import core.ActivityScope;
import hosts.FragmentHost;
import remote.GrpcCallback;
import rpc.Status;
import tasks.TaskSource;

import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import java.util.concurrent.Callable;


public final class CastActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 show intro overlays, 3 shows an interstitial, 4
     * registers a stop callback, 6 closes a gRPC callback, and any other value, such as 5 or -1,
     * runs a Callable into a task.
     */
    public final int kind;
    /**
     * Receiver of the chosen action; its runtime type must match the cast in that branch, or run
     * throws ClassCastException.
     */
    public final Object owner;
    /**
     * Argument of the chosen action, cast by the branch the same way as `owner`.
     */
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            CastPhotoActivity castPhotoActivity = (CastPhotoActivity) owner;
            MenuItem menuItem = (MenuItem) payload;
            Intrinsics.checkNotNullParameter(castPhotoActivity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
            // The built overlay is assigned to the activity's field before show is called, so the
            // field holds the overlay that is on screen.
            IntroOverlay.Builder builder = new IntroOverlay.Builder(castPhotoActivity, menuItem);
            builder.title = "Cast to TV";
            builder.singleTime = true;
            builder.dismissListener = new MultiCallback(castPhotoActivity, 1);
            (castPhotoActivity.introductoryOverlay = builder.build()).show();
        } else if (kind == 1) {
            // Same steps as kind 0 for the album screen; only the dismiss listener's kind (2) and
            // the field that keeps the overlay differ.
            PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) owner;
            MenuItem menuItem2 = (MenuItem) payload;
            Intrinsics.checkNotNullParameter(photoAlbumActivity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem2, "$this_apply");
            IntroOverlay.Builder builder2 = new IntroOverlay.Builder(photoAlbumActivity, menuItem2);
            builder2.title = "Cast to TV";
            builder2.singleTime = true;
            builder2.dismissListener = new MultiCallback(photoAlbumActivity, 2);
            (photoAlbumActivity.introOverlay = builder2.build()).show();
        } else if (kind == 2) {
            VideoListActivity videoListActivity = (VideoListActivity) owner;
            MenuItem menuItem3 = (MenuItem) payload;
            Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem3, "$this_apply");
            IntroOverlay.Builder builder3 = new IntroOverlay.Builder(videoListActivity, menuItem3);
            builder3.title = "Cast to TV";
            builder3.singleTime = true;
            // This screen uses MultiCallback3 with kind 5 as the dismiss listener, not
            // MultiCallback.
            builder3.dismissListener = new MultiCallback3(videoListActivity, 5);
            (videoListActivity.introductoryOverlay = builder3.build()).show();
        } else if (kind == 3) {
            ((InterstitialLoader) owner).interstitialAd.show((Activity) payload);
        } else if (kind == 4) {
            FragmentHost host = (FragmentHost) owner;
            Runnable runnable = (Runnable) payload;
            // The lookup and the add below use the same tag, so repeated kind-4 runs for one host
            // share a single fragment.
            ActivityScope.StopListenerFragment fragment = (ActivityScope.StopListenerFragment) ActivityScope.castFragment(ActivityScope.StopListenerFragment.class,
                    host.fragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
            // attach a fresh listener fragment when none is present or the old one is being removed
            if (fragment == null || fragment.isRemoving()) {
                fragment = new ActivityScope.StopListenerFragment();
                FragmentManager manager = host.fragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(fragment, "FirestoreOnStopObserverSupportFragment");
                // commitAllowingStateLoss lets the add go through even after the host's state has
                // been saved, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
                FragmentManager manager2 = host.fragmentManager();
                // Executing now attaches the fragment at once, so a later kind-4 run finds it by
                // tag instead of adding a second fragment.
                manager2.executePendingTransactions();
            }

            ActivityScope.CallbackList listeners = fragment.callbackList;
            // The add holds the list's monitor, so it is serialized with any other code that
            // synchronizes on the same list.
            synchronized (listeners) {
                listeners.callbacks.add(runnable);
            }
        } else if (kind != 6) {
            // Reached for kind 5 and for any kind other than 0 to 4 and 6.
            TaskSource taskSource = (TaskSource) owner;
            Callable callable = (Callable) payload;
            try {
                // call runs on the thread running this Runnable, and its return value becomes the
                // task's result.
                taskSource.task.setResult(callable.call());
            } catch (Exception e) {
                // On failure the task gets the exception, for its listeners to handle.
                taskSource.task.setException(e);
            }
        } else {
            ((GrpcCallback) owner).onClose((Status) payload);
        }
    }

    public CastActionRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
