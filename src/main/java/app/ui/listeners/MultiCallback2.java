/*
 * Adapts several listener interfaces to screens and data layers through one class. onChanged loads
 * a playlist-name adapter or the recent-video screen from an observed list. onValue reacts to cast
 * state changes by removing the current intro overlay and posting a new one for a visible cast
 * menu item. apply decodes a cursor row through a remote document cache, and register passes an
 * event handler to a deferred proxy under its lock.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import actions.OverlayRunnable;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import app.castlist.PlaylistNameAdapter;
import app.castlist.RecentVideoAdapter;
import app.pellavik.binding.ViewStateHolder;
import app.cast.ValueListener;
import app.cast.data.PlaylistName;
import deferred.DeferredProxy;
import functions.Function;
import local.SqlRemoteDocumentCache;
import androidx.lifecycle.Observer;
import sources.EventHandler;
import sources.HandlerSource;
import sources.PlaceholderSource;

import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


/**
 * One callback object serving several listener interfaces. `kind` selects the branch in onChanged
 * and onValue. `target` must have the type that branch casts to, or a ClassCastException is
 * thrown. apply and register ignore `kind` and always cast `target`.
 */
public final class MultiCallback2 implements Observer, ValueListener, HandlerSource, Function {
    public final int kind;
    public final Object target;

    public MultiCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        int kind = this.kind;
        // The default is VISIBLE; the recent-video branch switches it to GONE for a non-empty
        // list.
        int visibility = View.VISIBLE;

        switch (kind) {
            case 0:
                PlaylistNameAdapter playlistNameAdapter = (PlaylistNameAdapter) this.target;
                Intrinsics.checkNotNullParameter(playlistNameAdapter, "$playlistNameAdapter");
                List list = (List) obj;

                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The observed list is copied, so adding the first entry does not change the list
                // the observer was given.
                ArrayList items = new ArrayList(list);

                // the first entry lets the user create a new playlist
                items.add(0, new PlaylistName(0, "Create Playlist"));
                // Example: an observed list of 2 names gives 3 adapter items, with "Create
                // Playlist" at position 0.
                playlistNameAdapter.items = items;
                playlistNameAdapter.notifyDataSetChanged();

                return;
            // Any kind other than 0 treats `target` as RecentVideoActivity.
            default:
                RecentVideoActivity recentVideoActivity = (RecentVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(recentVideoActivity, "this$0");
                RecentVideoAdapter recentVideoAdapter = recentVideoActivity.recentVideoAdapter;
                // A recent-video adapter that was never set makes this throw
                // UninitializedPropertyAccessException, before the list is used.
                if (recentVideoAdapter != null) {
                    List videos = (List) obj;

                    Intrinsics.checkNotNullExpressionValue(videos, "it");
                    // Unlike kind 0, the observed list is given to the adapter as it is, without a
                    // copy.
                    recentVideoAdapter.items = videos;
                    recentVideoAdapter.notifyDataSetChanged();

                    ViewStateHolder viewStateHolder = recentVideoActivity.binding;
                    // A binding that was never set throws the same way, after the adapter has
                    // already been updated.
                    if (viewStateHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = (AppCompatTextView) viewStateHolder.labelView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.txtNoData");
                    // The "no data" text shows only for an empty list.
                    if (!videos.isEmpty()) {
                        visibility = View.GONE;
                    }
                    view.setVisibility(visibility);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentVideoAdapter");
                throw null;
        }
    }

    @Override // app.cast.ValueListener
    public void onValue(int state) {
        int kind = this.kind;

        switch (kind) {
            // Kind 1 uses MainActivity and its castMenuItem; every other kind, including 0, uses
            // PlaylistActivity and its mediaRouteMenuItem.
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // NO_DEVICES_AVAILABLE changes nothing. Any other state removes the current intro
                // overlay, if there is one, and may queue a new one.
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay = mainActivity.introOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem menuItem = mainActivity.castMenuItem;
                    MenuItem visibleItem = null;
                    // A null or hidden menu item means nothing is posted, so the old overlay is
                    // only removed.
                    if (menuItem != null) {
                        if (menuItem.isVisible()) {
                            visibleItem = menuItem;
                        }
                        if (visibleItem != null) {
                            // The Handler posts to the main looper, so OverlayRunnable runs in a
                            // later main-thread turn, not inside this callback.
                            new Handler(Looper.getMainLooper()).post(new OverlayRunnable(mainActivity, visibleItem, 1));
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;

                Intrinsics.checkNotNullParameter(playlistActivity, "this$0");
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay2 = playlistActivity.introOverlay;
                    if (introOverlay2 != null) {
                        introOverlay2.remove();
                    }
                    MenuItem menuItem2 = playlistActivity.mediaRouteMenuItem;
                    MenuItem visibleItem2 = null;
                    if (menuItem2 != null) {
                        if (menuItem2.isVisible()) {
                            visibleItem2 = menuItem2;
                        }
                        if (visibleItem2 != null) {
                            new Handler(Looper.getMainLooper()).post(new OverlayRunnable(playlistActivity, visibleItem2, 2));
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        // apply ignores `kind` and always casts `target` to the document cache.
        SqlRemoteDocumentCache documentCache = (SqlRemoteDocumentCache) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(documentCache);
        // The cursor must be on a row with a blob in column 0 and ints in columns 1 and 2, passed
        // in that order.
        return documentCache.decodeDocument(cursor.getBlob(0), cursor.getInt(1), cursor.getInt(2));
    }

    @Override // sources.HandlerSource
    public void register(EventHandler handler) {
        DeferredProxy proxy = (DeferredProxy) this.target;
        // Holding the proxy's lock makes the placeholder check and the registration see the same
        // source.
        synchronized (proxy) {
            if (proxy.source instanceof PlaceholderSource) {
                // While the source is still a placeholder, the handler is also kept in
                // pendingHandlers in addition to being registered.
                proxy.pendingHandlers.add(handler);
            }
            proxy.source.register(handler);
        }
    }
}
