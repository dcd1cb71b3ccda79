/*
 * One class serves several unrelated callback interfaces, and each method casts the stored target,
 * and sometimes the argument, to the type that its interface and type code imply. Cursor rows from
 * the event store are recorded as dropped events, and playlist name lists refresh an adapter with
 * a leading create entry. Cast state changes swap the intro overlay, config fetches read two
 * caches and chain an activation step, and crash report uploads delete the sent file. Target is a
 * plain Object, so a caller must pair each type code with the matching target, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import apps.casttv.screenmirroring.chromecast.activities.AudioAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;

import app.cast.ValueListener;
import app.cast.data.PlaylistName;
import app.castlist.PlaylistNameAdapter;
import app.pellavik.binding.ListItemBinding;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import configdata.ConfigSnapshot;
import configs.ConfigClient;
import logging.CrashLogger;
import persistence.ActivationContinuation;
import persistence.EventStore;
import runnables.StartOverlayRunnable;
import reports.QueuedReport;
import tasks.CompletionHandler;
import tasks.Promise;
import tasks.Promises;
import tasks.SuccessHandler;
import transport.DroppedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Callback shared by several screens and components; {@code type} selects the behaviour. */
public final class MultiCallback implements ValueListener, IntroductoryOverlay.OnOverlayDismissedListener, Observer, EventStore.Mapper,
CompletionHandler, SuccessHandler
{
    /**
     * Type only matters to onChanged, onOverlayDismissed and onValue; the other methods cast
     * target by interface alone.
     */
    public MultiCallback(Object target, int type){
        this.type = type;
        this.target = target;
    }
    private final int type;
    private final Object target;

    /**
     * Walks the cursor from its current position to the end and records each row under
     * MESSAGE_TOO_OLD, passing its int column 0 and string column 1; the cursor is not closed here
     * and the result is always null.
     */
    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvents(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }



    /**
     * Any type other than 3 treats target as the adapter itself; type 3 reaches the adapter
     * through the playlist screen and also makes its list visible.
     */
    @Override
    public void onChanged(Object obj){
        switch (type) {
            default: {

                final PlaylistNameAdapter playlistNameAdapter = (PlaylistNameAdapter) target;
                final List<PlaylistName> playlists = (List<PlaylistName>) obj;
                // The observed list is copied before the create entry is inserted at index 0, so
                // the caller's list stays unchanged; with three playlists the adapter gets four
                // items, create first.
                ArrayList<PlaylistName> itemsCopy = new ArrayList<>(playlists);
                itemsCopy.add(0, new PlaylistName(0, "Create Playlist"));
                playlistNameAdapter.items = itemsCopy;
                playlistNameAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {

                final PlaylistNameActivity playlistNameActivity = (PlaylistNameActivity) target;
                final List<PlaylistName> playlists = (List<PlaylistName>) obj;
                ListItemBinding listItemBinding = playlistNameActivity.binding;
                View recyclerView = listItemBinding.recyclerView;
                recyclerView.setVisibility(View.VISIBLE);
                ArrayList<PlaylistName> itemsCopy = new ArrayList<>(playlists);
                itemsCopy.add(0, new PlaylistName(0, "Create Playlist"));
                PlaylistNameAdapter adapter = playlistNameActivity.playlistNameAdapter;
                adapter.items = itemsCopy;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Type 1 clears the photo cast screen's overlay field, and any other type clears the photo
     * album screen's.
     */
    @Override
    public void onOverlayDismissed(){
        switch (type) {
            case 1: {
                final CastPhotoActivity activity = (CastPhotoActivity) target;
                activity.introductoryOverlay = null;
                break;
            }
            default:{
                final PhotoAlbumActivity activity = (PhotoAlbumActivity) target;
                activity.introOverlay = null;
                break;
            }
        }
    }

    /**
     * Type 0 serves the audio album screen and every other type serves the start screen; both post
     * the overlay work to the main looper instead of building it inline.
     */
    @Override
    public void onValue(int state) {
        switch (type) {
            default: {

                final StartActivity activity = (StartActivity) target;
                // Only a state other than NO_DEVICES_AVAILABLE removes the current overlay and may
                // queue a new one.
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay = activity.introOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem item = activity.mediaRouteMenuItem;
                    if (item != null && item.isVisible()) {
                        new Handler(Looper.getMainLooper()).post(new StartOverlayRunnable(activity, 5));
                    }
                }

                break;
            }
            case 0: {
                final AudioAlbumActivity activity = (AudioAlbumActivity) target;
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay = activity.introOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem menuItem = activity.mediaRouteMenuItem;
                    if (menuItem != null && menuItem.isVisible()) {
                        // SwitchRunnable type 0 builds the new overlay and stores it back in
                        // introOverlay, which this branch removes on a later change.
                        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(activity, menuItem,0));
                    }
                }
                break;
            }
        }
    }

    /**
     * The incoming value is not read; reads of both config caches start, and
     * ActivationContinuation runs on the client's executor after both complete, receiving both
     * tasks so it can inspect each result.
     */
    @Override
    public Promise onSuccess(Object obj) {
        ConfigClient client = (ConfigClient) target;
        final Promise<ConfigSnapshot> primaryTask = client.primaryCache.get();
        final Promise<ConfigSnapshot> secondaryTask = client.secondaryCache.get();
        return Promises.whenAllComplete(
             primaryTask,secondaryTask).continueWithTask(client.executor,new ActivationContinuation(client,primaryTask,secondaryTask));
    }

    /**
     * Yields TRUE only when the task succeeded, and a failed file delete then just logs a warning
     * without changing the result; a failed task logs its exception and yields FALSE.
     */
    @Override
    public Object onComplete(Promise task) {
        final boolean enqueued;
        CrashLogger logger = CrashLogger.instance;
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath());
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }
}
