/*
 * Lists the device's video folders as albums and hands a tapped album on behind an interstitial
 * ad. onCreate does all the setup. It binds the layout, then queries MediaStore for each video's
 * folder id and name. Repeated ids collapse into VideoAlbum entries with a per-folder count.
 * AdPlaceholder objects may be woven into the same list, which then feeds VideoAlbumAdapter in a
 * vertical RecyclerView. Cast state listening follows onResume and onPause, and disconnect events
 * arrive through EventBus between onStart and onStop.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

import app.castlist.VideoAlbumAdapter;
import app.ads.AdListener;
import utils.AdConfig;
import ads.AdPlaceholder;
import app.pellavik.binding.ListItemBinding;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.IndexBackfiller;
import app.ui.listeners.AlbumNavigationListener;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.card.MaterialCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoAlbumActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public ListItemBinding binding;
    public VideoAlbumAdapter videoAlbumAdapter;
    /**
     * Holds VideoAlbum entries and, when ads are on, AdPlaceholder objects in one list, hence the
     * Object element type; this same list object is handed to VideoAlbumAdapter.
     */
    public List<Object> items = new ArrayList<>();
    public IntroductoryOverlay introductoryOverlay;
    /**
     * Set in onCreate; onResume and onPause skip the listener work while it is still null.
     */
    public CastContext castContext;
    /**
     * Set by onCreateOptionsMenu to the item that CastButtonFactory wired up as the cast button.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Created in onCreate as an IndexBackfiller, then added in onResume and removed in onPause.
     */
    public CastStateListener castStateListener;

    /**
     * Runs the whole setup in one pass: view lookup, album query, ad setup and adapter wiring. The
     * normal path returns right after setAdapter, so the NullPointerException at the bottom is
     * reached only when a view lookup fails.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Inflated with a null parent, so the root stays detached until setContentView attaches it
        // below.
        View root = getLayoutInflater().inflate(R.layout.activity_video_album, null, false);
        // Each lookup reassigns missingId before searching, so if a required view is missing, the
        // exception at the end of onCreate names the first missing id.
        int missingId = R.id.admobNative;
        FrameLayout admobNative = ViewBindings.findChildViewById(root, missingId);
        if (admobNative != null) {
            missingId = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(root, missingId);
            if (card1 != null) {
                missingId = R.id.conAdBanner;
                ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, missingId);
                if (conAdBanner != null) {
                    missingId = R.id.recVideo;
                    RecyclerView recVideo = ViewBindings.findChildViewById(root, missingId);
                    if (recVideo != null) {
                        this.binding = new ListItemBinding((ConstraintLayout) root, admobNative, card1, conAdBanner, recVideo, 0);
                        // Ads start loading as soon as the binding exists, before the content view
                        // is even set.
                        AdManager.getInstance().loadAds(this);
                        ActionBar elevationActionBar = getSupportActionBar();
                        if (elevationActionBar != null) {
                            elevationActionBar.setElevation(0.0f);
                        }
                        ActionBar titleActionBar = getSupportActionBar();
                        if (titleActionBar != null) {
                            titleActionBar.setTitle("Video");
                        }
                        ListItemBinding contentBinding = this.binding;
                        if (contentBinding != null) {
                            ConstraintLayout contentView;
                            // Both branches pick rootLayout, so whatever value position holds, the
                            // same root view becomes the content view.
                            switch (contentBinding.position) {
                                case 0:
                                    contentView = contentBinding.rootLayout;
                                    break;
                                default:
                                    contentView = contentBinding.rootLayout;
                                    break;
                            }
                            setContentView(contentView);
                            // Created here but only registered in onResume, which runs after
                            // onCreate returns.
                            this.castStateListener = new IndexBackfiller(this);
                            this.castContext = CastContext.getSharedInstance(this);
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            // Only the folder id and folder name are read here; the per-folder
                            // video count comes from a second query further down.
                            String[] projection = {"bucket_id", "bucket_display_name"};
                            // The query returns one row per video, sorted by folder name, so a
                            // folder id repeats. seenBucketIds holds the ids already turned into
                            // albums so each folder appears once. Example: rows A, A, B give two
                            // albums, A(2) and B(1).
                            Cursor cursor = getContentResolver().query(uri, projection, null, null, "bucket_display_name");
                            ArrayList<VideoAlbum> albums = new ArrayList<>();
                            ArrayList<String> seenBucketIds = new ArrayList<>();
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                                    // A video in no folder (a null bucket id) makes no album.
                                    if (bucketId == null) {
                                        continue;
                                    }
                                    if (!seenBucketIds.contains(bucketId)) {
                                        String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                                        if (bucketName == null) {
                                            bucketName = "0";
                                        }
                                        // The count is the row count of a separate query for this
                                        // folder's id, and a null cursor counts as 0. With three
                                        // distinct folders, three such queries run, one per new
                                        // id.
                                        Cursor countCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, Intrinsics.stringPlus("bucket_id = ", bucketId), null, null);
                                        int count = countCursor == null ? 0 : countCursor.getCount();
                                        if (countCursor != null) {
                                            countCursor.close();
                                        }
                                        Intrinsics.checkNotNullParameter("getAlbums: " + bucketName + " : " + count, "msg");
                                        Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                                        albums.add(new VideoAlbum(bucketId, bucketName, count));
                                        // The id is recorded only after its album is added, so a
                                        // folder appears at most once however many of its rows
                                        // follow.
                                        seenBucketIds.add(bucketId);
                                    }
                                }
                                cursor.close();
                            }
                            // Albums go in first, in the name order from the query, so any
                            // placeholders land between albums rather than before them.
                            this.items.addAll(albums);
                            if (getSharedPreferences("ad_data", MODE_PRIVATE).getBoolean("isAdEnabled", false)) {
                                // Example with adInterval 3 and albums A to G: inserting at 3
                                // gives A B C P D E F G. The next index is 7, and inserting there
                                // gives A B C P D E F P G. Then 11 is past the end. The step adds
                                // one to pass over the placeholder just inserted.
                                int adInterval = AdConfig.adInterval;
                                // Insert an ad placeholder after every adInterval items
                                for (int position = adInterval; position < this.items.size(); position += adInterval + 1) {
                                    this.items.add(position, new AdPlaceholder());
                                }
                            }
                            // The size counts placeholders too. At most adInterval entries shows
                            // the native ad, with showNativeAd given the admobNative frame and the
                            // conAdBanner container; more entries hide conAdBanner instead.
                            // Example: adInterval 3 with two albums gives size 2, so the native ad
                            // is shown.
                            int size = this.items.size();
                            if (size <= AdConfig.adInterval) {
                                AdManager adManager = AdManager.getInstance();
                                ListItemBinding nativeAdBinding = this.binding;
                                if (nativeAdBinding != null) {
                                    adManager.showNativeAd(this, nativeAdBinding.frameLayout, nativeAdBinding.contentLayout);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ListItemBinding bannerBinding = this.binding;
                                if (bannerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View adBanner = bannerBinding.contentLayout;
                                Intrinsics.checkNotNullExpressionValue(adBanner, "binding.conAdBanner");
                                adBanner.setVisibility(View.GONE);
                            }
                            VideoAlbumAdapter videoAlbumAdapter = new VideoAlbumAdapter(this, this.items);
                            this.videoAlbumAdapter = videoAlbumAdapter;
                            // Each album tap goes first to AdManager.showInterstitial. The tapped
                            // album travels inside the AlbumNavigationListener given as that
                            // interstitial's listener.
                            VideoAlbumAdapter.VideoAlbumClickListener videoAlbumClickListener = new VideoAlbumAdapter.VideoAlbumClickListener() {
                                @Override
                                public void onVideoAlbumClick(VideoAlbum videoAlbum) {
                                    VideoAlbumActivity videoAlbumActivity = VideoAlbumActivity.this;
                                    Objects.requireNonNull(videoAlbumActivity);
                                    AdManager.getInstance().showInterstitial(videoAlbumActivity, new AlbumNavigationListener(videoAlbumActivity, videoAlbum));
                                }
                            };
                            videoAlbumAdapter.listener = videoAlbumClickListener;
                            ListItemBinding listBinding = this.binding;
                            if (listBinding != null) {
                                RecyclerView recyclerView = listBinding.recyclerView;
                                // Vertical and not reversed, so albums show top to bottom in list
                                // order, placeholders included.
                                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                VideoAlbumAdapter albumAdapter = this.videoAlbumAdapter;
                                if (albumAdapter != null) {
                                    recyclerView.setAdapter(albumAdapter);
                                    // The normal path ends here; the throws below it are reached
                                    // only if binding or the adapter were null at this point.
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // getResourceName turns missingId, the id of the first lookup that failed, into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Called only while this activity is registered, between onStart and onStop; it shows a toast
     * and changes no state.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. The activity closes only through onClosed, once the
        // back-press ad is done.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            // finish runs only here, so the activity stays open until AdManager reports the
            // back-press ad closed.
            @Override
            public final void onClosed() {
                VideoAlbumActivity.this.finish();
            }

            @Override
            public final void onOpened() {
                AdConfig.onAdOpened(VideoAlbumActivity.this);
            }
        });
    }

    /**
     * The cast menu is inflated first because setUpMediaRouteButton looks up the cast item by its
     * id inside this menu. Returning true lets the menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNull(menu);
        menuInflater.inflate(R.menu.cast, menu);
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow calls finish directly, so unlike the back key it does not go through the
        // back-press ad.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the listener added in onResume so no cast-state callbacks arrive while paused. A
     * null castContext skips both the add and the remove.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener castStateListener = this.castStateListener;
            if (castStateListener != null) {
                castContext.removeCastStateListener(castStateListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener castStateListener = this.castStateListener;
            if (castStateListener != null) {
                castContext.addCastStateListener(castStateListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
