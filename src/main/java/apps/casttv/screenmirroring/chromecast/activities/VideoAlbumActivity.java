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
import apps.casttv.screenmirroring.chromecast.model.AdData;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

import app.castlist.VideoAlbumAdapter;
import app.ads.AdPrefs;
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

/**
 * Lists video folders (MediaStore buckets) with the number of videos in each. When ads are
 * enabled, ad placeholders are interleaved into the same list the adapter shows.
 */
public final class VideoAlbumActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public ListItemBinding binding;
    public VideoAlbumAdapter videoAlbumAdapter;
    public List<Object> items = new ArrayList<>();
    public IntroductoryOverlay introductoryOverlay;
    public CastContext castContext;
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_video_album, null, false);
        // Each lookup reassigns i before searching, so if a required view is missing, the
        // exception at the end of onCreate names the first missing id.
        int i = R.id.admobNative;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.card1;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate,i);
            if (materialCardView != null) {
                i = R.id.conAdBanner;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = R.id.recVideo;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        this.binding = new ListItemBinding((ConstraintLayout) inflate, frameLayout, materialCardView, constraintLayout, recyclerView, 0);
                        AdManager.getInstance().loadAds(this);
                        ActionBar actionBar1 = getSupportActionBar();
                        if (actionBar1 != null) {
                            actionBar1.setElevation(0.0f);
                        }
                        ActionBar actionBar2 = getSupportActionBar();
                        if (actionBar2 != null) {
                            actionBar2.setTitle("Video");
                        }
                        ListItemBinding itemPhotoAlbumBinding = this.binding;
                        if (itemPhotoAlbumBinding != null) {
                            ConstraintLayout constraintLayout2;
                            switch (itemPhotoAlbumBinding.position) {
                                case 0:
                                    constraintLayout2 = (ConstraintLayout) itemPhotoAlbumBinding.rootLayout;
                                    break;
                                default:
                                    constraintLayout2 = (ConstraintLayout) itemPhotoAlbumBinding.rootLayout;
                                    break;
                            }
                            setContentView(constraintLayout2);
                            // castStateListener and castContext are only created here. onResume
                            // and onPause add and remove the listener, so both rely on this step
                            // having run.
                            this.castStateListener = new IndexBackfiller(this);
                            this.castContext = CastContext.getSharedInstance(this);
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            String[] strArr = {"bucket_id", "bucket_display_name"};
                            // The query returns one row per video, sorted by folder name, so a
                            // folder id repeats. arrayList2 holds the ids already turned into
                            // albums so each folder appears once. Example: rows A, A, B give two
                            // albums, A(2) and B(1).
                            Cursor cursorF = getContentResolver().query(uri, strArr, null, null, "bucket_display_name");
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            if (cursorF != null) {
                                while (cursorF.moveToNext()) {
                                    String string = cursorF.getString(cursorF.getColumnIndex("bucket_id"));
                                    // A video in no folder (a null bucket id) makes no album.
                                    if (string == null) {
                                        continue;
                                    }
                                    if (!arrayList2.contains(string)) {
                                        String string2 = cursorF.getString(cursorF.getColumnIndex("bucket_display_name"));
                                        // A folder without a display name is listed as "0".
                                        if (string2 == null) {
                                            string2 = "0";
                                        }
                                        // A separate query counts the videos of each new folder. A
                                        // null cursor counts as 0.
                                        Cursor cursorF2 = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, Intrinsics.stringPlus("bucket_id = ", string), null, null);
                                        int count = cursorF2 == null ? 0 : cursorF2.getCount();
                                        if (cursorF2 != null) {
                                            cursorF2.close();
                                        }
                                        Intrinsics.checkNotNullParameter("getAlbums: " + string2 + " : " + count, "msg");
                                        Intrinsics.checkNotNullExpressionValue(string, "bucketId");
                                        arrayList.add(new VideoAlbum(string, string2, count));
                                        arrayList2.add(string);
                                    }
                                }
                                cursorF.close();
                            }
                            // Albums go in before any placeholder, so their name order holds among
                            // the non-ad items.
                            this.items.addAll(arrayList);
                            AdData adData = AdPrefs.adData;
                            if (getSharedPreferences("ad_data", 0).getBoolean("isAdEnabled", false)) {
                                AdConfig adConfig = AdConfig.INSTANCE;
                                int i2 = AdConfig.adInterval;
                                // Insert an ad placeholder after every adInterval items
                                for (int i3 = i2; i3 < this.items.size(); i3 += i2 + 1) {
                                    // The list grows inside the loop, so the bound is re-read on
                                    // every pass. The step of adInterval + 1 skips the placeholder
                                    // just added. Example: with adInterval 3 and 10 albums,
                                    // placeholders land at 3, 7 and 11, and size ends at 13.
                                    // Insertion only happens below the current size, so a
                                    // placeholder is never the last item.
                                    this.items.add(i3, new AdPlaceholder());
                                }
                            }
                            int size = this.items.size();
                            AdConfig adConfig = AdConfig.INSTANCE;
                            // This check runs whether or not ads are enabled. When they are, a
                            // size of at most adInterval means no placeholder was inserted, so the
                            // fixed native ad slot is filled instead. Longer lists rely on inline
                            // placeholders and the banner container's visibility is changed.
                            if (size <= AdConfig.adInterval) {
                                AdManager adManagerC = AdManager.getInstance();
                                ListItemBinding itemPhotoAlbumBinding2 = this.binding;
                                if (itemPhotoAlbumBinding2 != null) {
                                    adManagerC.showNativeAd(this, (FrameLayout) itemPhotoAlbumBinding2.frameLayout, (ConstraintLayout) itemPhotoAlbumBinding2.contentLayout);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ListItemBinding itemPhotoAlbumBinding3 = this.binding;
                                if (itemPhotoAlbumBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View constraintLayout3 = (ConstraintLayout) itemPhotoAlbumBinding3.contentLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.conAdBanner");
                                constraintLayout3.setVisibility(8);
                            }
                            VideoAlbumAdapter videoAlbumAdapter = new VideoAlbumAdapter(this, this.items);
                            this.videoAlbumAdapter = videoAlbumAdapter;
                            // A click first asks AdManager for an interstitial. The clicked album
                            // travels inside the AlbumNavigationListener handed to that call.
                            VideoAlbumAdapter.VideoAlbumClickListener videoAlbumClickListener = new VideoAlbumAdapter.VideoAlbumClickListener() {
                                @Override
                                public void onVideoAlbumClick(VideoAlbum videoAlbum) {
                                    VideoAlbumActivity videoAlbumActivity = VideoAlbumActivity.this;
                                    int defaultIndex = VideoAlbumActivity.DEFAULT_INDEX;
                                    Objects.requireNonNull(videoAlbumActivity);
                                    AdManager.getInstance().showInterstitial(videoAlbumActivity, new AlbumNavigationListener(videoAlbumActivity, videoAlbum));
                                }
                            };
                            videoAlbumAdapter.listener = videoAlbumClickListener;
                            ListItemBinding itemPhotoAlbumBinding4 = this.binding;
                            if (itemPhotoAlbumBinding4 != null) {
                                RecyclerView recyclerView2 = (RecyclerView) itemPhotoAlbumBinding4.recyclerView;
                                recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                VideoAlbumAdapter videoAlbumAdapter2 = this.videoAlbumAdapter;
                                if (videoAlbumAdapter2 != null) {
                                    recyclerView2.setAdapter(videoAlbumAdapter2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Delivered only while registered with EventBus, i.e. between onStart and onStop.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent deviceDisconnectedEvent) {
        Intrinsics.checkNotNullParameter(deviceDisconnectedEvent, "disconnected");
        AdConfig adConfig = AdConfig.INSTANCE;
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. The activity closes only through onContinue, and
        // onExit leaves the whole app through AdConfig.exitApp.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public final void onClosed() {
                VideoAlbumActivity.this.finish();
            }

            @Override
            public final void onOpened() {
                AdConfig adConfig = AdConfig.INSTANCE;
                AdConfig.onAdOpened(VideoAlbumActivity.this);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNull(menu);
        menuInflater.inflate(R.menu.cast, menu);
        // Binds the Cast button to this menu item; the returned item is kept in
        // mediaRouteMenuItem.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Removal here pairs with the add in onResume, so cast state changes reach the listener
        // only while resumed. With a null castContext both steps are skipped.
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
        // Paired with unregister in onStop. EventBus throws when a subscriber that is already
        // registered registers again, so the two calls must stay balanced.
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
