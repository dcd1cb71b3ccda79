/*
 * Shows the device's audio folders (MediaStore buckets), each with its track count, in a vertical
 * list that may include ad placeholders. onCreate builds the view binding, queries the media
 * store, inserts placeholders and attaches the adapter. Later callbacks read the binding and
 * listeners set up there. The cast state listener is attached in onResume and removed in onPause,
 * and EventBus registration is held between onStart and onStop. Back navigation and album clicks
 * both go through AdManager ads before the app acts.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.castlist.AudioAlbumAdapter;
import app.ads.AdListener;
import app.pellavik.binding.ListItemBinding;
import app.ui.listeners.AlbumActions;
import app.ui.listeners.MultiCallback;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.model.AudioAlbum;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.card.MaterialCardView;

import events.DeviceDisconnectedEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import utils.AdConfig;
import ads.AdPlaceholder;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AudioAlbumActivity extends AppCompatActivity {
    public static final int NO_POSITION = 0;
    /**
     * Set once in onCreate. Every later read checks it and throws an uninitialized-property error
     * if it is still null.
     */
    public ListItemBinding binding;
    public AudioAlbumAdapter audioAlbumAdapter;

    public CastContext castContext;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public MenuItem mediaRouteMenuItem;

    /**
     * Holds AudioAlbum entries mixed with AdPlaceholder entries. The adapter receives this same
     * list object.
     */
    public List<Object> audioItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        View root = getLayoutInflater().inflate(R.layout.activity_audio_album, null, false);
        ListItemBinding inflatedBinding = null;
        // viewId always holds the id of the view being looked up, so the exception below names the
        // first one that is missing.
        int viewId = R.id.admobNative;
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        if (admobNative != null) {
            viewId = R.id.card1;
            MaterialCardView card = ViewBindings.findChildViewById(root, R.id.card1);
            if (card != null) {
                viewId = R.id.conAdBanner;
                ConstraintLayout adBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
                if (adBanner != null) {
                    viewId = R.id.recAudio;
                    RecyclerView recAudio = ViewBindings.findChildViewById(root, R.id.recAudio);
                    if (recAudio != null) {
                        inflatedBinding = new ListItemBinding((ConstraintLayout) root, admobNative, card, adBanner, recAudio, 0);
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            // The binding exists only when all four child views were found. Otherwise inflation
            // stops here, naming the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        binding = inflatedBinding;
        ActionBar elevationActionBar = getSupportActionBar();
        if (elevationActionBar != null) {
            elevationActionBar.setElevation(0f);
        }
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle("Audio");
        }

        ConstraintLayout contentView;
        switch (inflatedBinding.position) {
            case 0:
                contentView = inflatedBinding.rootLayout;
                break;
            default:
                contentView = inflatedBinding.rootLayout;
                break;
        }
        setContentView(contentView);
        AdManager.getInstance().loadAds(this);
        // Created here but only attached in onResume. onPause and onResume throw if it is null.
        this.castStateListener = new MultiCallback(this, 0);

        castContext = CastContext.getSharedInstance(this);

        // The query returns one row per track, sorted by folder name, so a bucket id repeats once
        // for each track it holds.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.BUCKET_ID, MediaStore.Audio.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
        ArrayList<String> seenBucketIds = new ArrayList<>();
        ArrayList<AudioAlbum> albums = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                // Only the first row seen for each bucket becomes an album, and later rows with
                // the same id are skipped.
                if (!seenBucketIds.contains(bucketId)) {
                    String displayName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    String albumName;
                    if (displayName != null) {
                        albumName = displayName;
                    } else {
                        // A folder with no display name is labeled "0".
                        albumName = "0";
                    }
                    String selection = Intrinsics.stringPlus("bucket_id = ", bucketId);
                    // A second query selects every track in this bucket, and its row count becomes
                    // the album's count. If the query returns null, the count is 0.
                    Cursor countCursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, null, null);
                    int count;

                    if (countCursor != null) {
                        count = countCursor.getCount();
                        countCursor.close();
                    } else {
                        count = 0;
                    }

                    Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                    albums.add(new AudioAlbum(bucketId, albumName, count));
                    seenBucketIds.add(bucketId);
                }
            }
            cursor.close();
        }
        audioItems.addAll(albums);

        // Placeholders go in only when the saved ad flag is true, and it defaults to false.
        // Example with interval 3 and 7 albums: one is inserted at index 3 (size 8), then at 7
        // (size 9), then i is 11 and the loop stops, giving AAA P AAA P A.
        if (getSharedPreferences("ad_data", MODE_PRIVATE).getBoolean("isAdEnabled", false)) {
            int interval = AdConfig.adInterval;
            int i = interval;
            while (i < audioItems.size()) {
                audioItems.add(i, new AdPlaceholder());
                i += interval + 1;
            }
        }

        // The size includes any inserted placeholders. A list no longer than one interval gets the
        // native ad in the binding's frames. Otherwise that ad container is hidden.
        int size = audioItems.size();
        if (size <= AdConfig.adInterval) {
            AdManager adManager = AdManager.getInstance();
            ListItemBinding currentBinding = binding;
            if (currentBinding != null) {
                adManager.showNativeAd(this, currentBinding.frameLayout, currentBinding.contentLayout);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ListItemBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.contentLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        AudioAlbumAdapter audioAlbumAdapter = new AudioAlbumAdapter(this, audioItems);
        // A click first goes to AdManager's interstitial, with an AlbumActions built for the
        // tapped album passed along as its second argument.
        audioAlbumAdapter.listener = new AudioAlbumAdapter.AudioAlbumClickListener() {
            @Override
            public void onAudioAlbumClick(AudioAlbum audioAlbum) {
                Objects.requireNonNull(AudioAlbumActivity.this);
                AdManager.getInstance().showInterstitial(AudioAlbumActivity.this,new AlbumActions(AudioAlbumActivity.this,audioAlbum));
            }
        };
        this.audioAlbumAdapter = audioAlbumAdapter;

        ListItemBinding listBinding = binding;
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            // The list scrolls vertically and is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            AudioAlbumAdapter albumAdapter = this.audioAlbumAdapter;
            if (albumAdapter != null) {
                recyclerView.setAdapter(albumAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioAlbumAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. The activity closes only when the back-press ad
        // listener's onClosed runs.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onOpened() {
                AdConfig.onAdOpened(AudioAlbumActivity.this);
            }

            @Override
            public void onClosed() {
                AudioAlbumActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);
        // The cast button is bound to the custom media-route item in the cast menu.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        Intrinsics.checkNotNullParameter(item, "item");
        // The action bar Up button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Any item other than Up goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Removes the listener added in onResume, so cast state changes are not delivered while
        // paused. This is skipped if no CastContext was obtained.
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
    public void onResume() {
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
    public void onStart() {
        super.onStart();
        // Each registration here is paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
