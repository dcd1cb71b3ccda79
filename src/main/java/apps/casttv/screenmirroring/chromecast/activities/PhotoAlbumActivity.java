/*
 * onCreate builds a photo-folder grid. loadAlbums reads MediaStore and keeps one PhotoAlbum per
 * bucket. When the stored ad flag is on, ad placeholders are inserted into the same items list. A
 * two-column grid then shows albums in single cells and ads across the full width. The adapter and
 * the span lookup share items, so they always agree on positions. The cast-state listener is
 * attached only between onResume and onPause, and the EventBus subscription between onStart and
 * onStop.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdPlaceholder;
import app.ads.AdListener;
import app.castlist.PhotoAlbumAdapter;
import app.pellavik.binding.ListItemBinding;
import app.ui.listeners.CursorMenuListener;
import app.ui.listeners.PhotoAlbumClickHandler;
import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.pellavik.screenmirroring.chromecast.model.PhotoAlbum;
import events.DeviceDisconnectedEvent;
import utils.AdConfig;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.card.MaterialCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the image folders (MediaStore buckets) with the number of photos in each, ad rows mixed
 * in; a tapped folder opens its photos after an interstitial.
 */
public final class PhotoAlbumActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /** Album rows take one of these columns; ad rows the whole width. */
    public static final int SPAN_COUNT = 2;
    public ListItemBinding binding;
    public PhotoAlbumAdapter photoAlbumAdapter;
    /**
     * Holds PhotoAlbum and AdPlaceholder objects in display order; mutated only in onCreate before
     * the adapter is created.
     */
    public List<Object> items = new ArrayList<>();
    public IntroductoryOverlay introOverlay;
    public MenuItem mediaRouteMenuItem;
    public CastContext castContext;
    public CastStateListener castStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent (null, false); setContentView later attaches the binding's
        // root.
        View root = getLayoutInflater().inflate(R.layout.activity_photo_album, null, false);
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        MaterialCardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
        ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
        RecyclerView recPhoto = ViewBindings.findChildViewById(root, R.id.recPhoto);
        // findChildViewById returns null for an id the layout lacks, and that null is passed into
        // the binding as is; the rest of onCreate uses its rootLayout, frameLayout, contentLayout
        // and recyclerView.
        binding = new ListItemBinding((ConstraintLayout) root, admobNative, card1, conAdBanner, recPhoto, 0);
        setContentView(binding.rootLayout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0f);
            actionBar.setTitle("Photo");
        }
        AdManager.getInstance().loadAds(this);
        castStateListener = new CursorMenuListener(this, 1);
        castContext = CastContext.getSharedInstance(this);

        // Albums are loaded on the main thread, with one extra count query per bucket.
        items.addAll(loadAlbums());
        // The flag lives in the ad_data preferences; if it is absent, ads are treated as off and
        // no placeholders are inserted.
        if (getSharedPreferences("ad_data", MODE_PRIVATE).getBoolean("isAdEnabled", false)) {
            // An ad row follows every adInterval albums
            for (int i = AdConfig.adInterval; i < items.size(); i += AdConfig.adInterval + 1) {
                items.add(i, new AdPlaceholder());
            }
        }
        // A short list shows the native ad in the header card; a longer one has its ads in rows.
        if (items.size() <= AdConfig.adInterval) {
            AdManager.getInstance().showNativeAd(this, binding.frameLayout, binding.contentLayout);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }

        photoAlbumAdapter = new PhotoAlbumAdapter(this, items);
        // PhotoAlbumClickHandler is the interstitial's listener, so whatever the tap leads to runs
        // from its callbacks with the tapped album.
        photoAlbumAdapter.listener = album ->
                AdManager.getInstance().showInterstitial(this, new PhotoAlbumClickHandler(this, album));
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An ad row spans all SPAN_COUNT columns; an album takes one, so two albums share
                // a row.
                return items.get(position) instanceof AdPlaceholder ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(photoAlbumAdapter);
    }

    /**
     * One album per bucket, in name order: its first image is the thumbnail, and a second query
     * counts its images.
     */
    public final List<PhotoAlbum> loadAlbums() {
        // The cursor returns one row per image, so seen keeps bucket ids already turned into
        // albums and skips their later rows.
        List<PhotoAlbum> albums = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // Ordering by display name gives the albums their name order. The row order inside a
        // bucket is not set here, so the thumbnail is whichever image of that bucket comes first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // A null cursor gives an empty list. onCreate then inserts no ad rows, and size 0 shows
        // the header native ad.
        if (cursor == null) {
            return albums;
        }
        while (cursor.moveToNext()) {
            // BUCKET_ID, BUCKET_DISPLAY_NAME and DATA are all in the projection, so getColumnIndex
            // finds each of them.
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            if (seen.contains(bucketId)) {
                continue;
            }
            seen.add(bucketId);
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // A null projection asks for all columns, but only the row count is used; bucketId is
            // bound as a selection argument, not pasted into the query.
            Cursor countCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_id = ?", new String[]{bucketId}, null);
            // A null count cursor counts as zero photos rather than skipping the album.
            int count = countCursor == null ? 0 : countCursor.getCount();
            if (countCursor != null) {
                countCursor.close();
            }
            // A folder without a display name is listed as "0", as on the other album screens.
            albums.add(new PhotoAlbum(bucketId, name == null ? "0" : name, path, count));
        }
        cursor.close();
        return albums;
    }

    /**
     * EventBus calls this on the posting thread (its default mode), and only while the activity is
     * registered between onStart and onStop.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the back-press ad reports closed.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onClosed() {
                // super.onBackPressed is never called, so this finish is the only way Back closes
                // the screen.
                finish();
            }

            @Override
            public void onOpened() {
                AdConfig.onAdOpened(PhotoAlbumActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, closes the screen directly with no back-press ad.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // castContext is assigned in onCreate; the null checks here and in onPause keep either
        // method from failing if it was not.
        if (castContext != null) {
            castContext.addCastStateListener(castStateListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
