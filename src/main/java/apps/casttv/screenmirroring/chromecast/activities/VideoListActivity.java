/*
 * Lists the videos of one MediaStore folder, named by the bucketId extra, and starts casting the
 * one the user taps. onCreate binds the layout and reads the folder's videos, newest first, into
 * CastVideo objects. A copy goes to AdConfig.videos, and setupAds weaves AdPlaceholder objects
 * into items before VideoListAdapter is wired to a vertical RecyclerView. A tap records
 * selectedPosition; with no cast session it sends the user to CastDeviceActivity through
 * activityResultLauncher, otherwise openCastVideo starts CastVideoActivity with that position. The
 * per-video menu opens a bottom sheet of playlist names fed by a shared CastViewModel, and
 * showPlaylistDialog offers a sheet for naming a playlist.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import app.castlist.PlaylistNameAdapter;
import app.castlist.VideoListAdapter;
import app.ads.AdListener;
import utils.AdConfig;
import ads.AdPlaceholder;
import app.pellavik.binding.ContentBinding;
import app.pellavik.binding.BottomSheetAudioBinding;
import app.pellavik.binding.BottomSheetEditBinding;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.ActivityCallbackHandler;
import app.ui.listeners.CursorMenuListener;
import app.ui.listeners.MultiCallback;
import app.ui.listeners.PlaylistCreateClickListener;
import app.ui.listeners.PlaylistItemActions;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoListActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;

    public ContentBinding binding;
    /**
     * Holds CastVideo entries and, after setupAds, AdPlaceholder objects in one list; the same
     * list object is handed to VideoListAdapter.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Registered at the end of onCreate with ActivityCallbackHandler as its result callback;
     * onPositionClick launches CastDeviceActivity through it.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Replaced by a new sheet on every onVideoMenuAdd call, so only the most recently opened sheet
     * is kept here.
     */
    public BottomSheetDialog bottomSheetDialog;
    public androidx.appcompat.app.AlertDialog alertDialog;


    public VideoListAdapter videoListAdapter;

    public IntroductoryOverlay introductoryOverlay;
    public CastContext castContext;
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;
    /**
     * Written by onPositionClick and read by openCastVideo when its intent is built. With an
     * interstitial, that read happens later, inside onClosed.
     */
    public int selectedPosition;

    /**
     * Folder id taken from the launching intent; it stays null when the extra is absent.
     */
    public String bucketId;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Runs the whole setup once, in order: view lookup, video query, ad setup, adapter, and
     * finally registration of the result launcher. The throw at the very bottom is reached only
     * when a view lookup fails; the normal path returns right after the launcher is registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // Inflated with a null parent, so the root is detached until setContentView attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_video_list, null, false);

        // Each lookup reassigns missingId before searching, so the exception at the end of onCreate names
        // the first missing view id.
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
                        binding = new ContentBinding((ConstraintLayout) root, admobNative, card1, conAdBanner, recVideo);
                        ActionBar elevationActionBar = getSupportActionBar();
                        if (elevationActionBar != null) {
                            elevationActionBar.setElevation(0.0f);
                        }
                        ContentBinding contentBinding = binding;
                        if (contentBinding != null) {
                            setContentView(contentBinding.rootLayout);
                            // Created here, then added to castContext in onResume and removed in
                            // onPause.
                            this.castStateListener = new CursorMenuListener(this, 2);
                            this.castContext = CastContext.getSharedInstance(this);
                            Intent intent = getIntent();
                            if (intent != null) {
                                // Without a bucketId extra no query runs and setupAds is never
                                // called. The list stays empty, and neither the native ad nor the
                                // banner hiding happens.
                                if (intent.hasExtra("bucketId")) {
                                    bucketId = intent.getStringExtra("bucketId");
                                    try {
                                        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                        String[] projection = {"_display_name", "mime_type", "duration", "_data"};

                                        String[] selectionArgs = {String.valueOf(bucketId)};
                                        // The folder id goes in as the bound argument for the
                                        // single ? in the selection, and rows come back newest
                                        // first by datetaken.
                                        Cursor cursor = getContentResolver().query(uri, projection, "bucket_id = ?", selectionArgs, Intrinsics.stringPlus("datetaken", " DESC"));
                                        ArrayList<CastVideo> videos = new ArrayList<>();
                                        if (cursor != null) {

                                            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("getVideos: ", cursor.getCount()), "msg");

                                            // A video with a null value in one of the four
                                            // columns is left out; the others are listed.
                                            if (cursor.moveToFirst()) {
                                                // position counts only the videos that are kept, so
                                                // they are numbered 0, 1, 2 and so on with no gaps.
                                                // Example: rows V1, V2 with a null duration, and V3
                                                // give V1 position 0 and V3 position 1.
                                                int position = 0;
                                                do {
                                                    if (cursor.isNull(cursor.getColumnIndex("_data")) || cursor.isNull(cursor.getColumnIndex("_display_name"))
                                                            || cursor.isNull(cursor.getColumnIndex("duration")) || cursor.isNull(cursor.getColumnIndex("mime_type"))) {
                                                        // Inside a do-while, continue jumps to the
                                                        // moveToNext condition, so a skipped row still
                                                        // advances the cursor and the loop cannot stall.
                                                        continue;
                                                    }
                                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                                    Intrinsics.checkNotNullExpressionValue(path, "it.getString(columnIndex)");
                                                    String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                                                    Intrinsics.checkNotNullExpressionValue(name, "it.getString(columnIndex)");
                                                    String duration = cursor.getString(cursor.getColumnIndex("duration"));
                                                    Intrinsics.checkNotNullExpressionValue(duration, "it.getString(columnIndex)");
                                                    String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                                                    Intrinsics.checkNotNullExpressionValue(mimeType, "it.getString(columnIndex)");
                                                    videos.add(new CastVideo(position, name, mimeType, path, duration));
                                                    position++;
                                                    Intrinsics.checkNotNullParameter("getVideos: " + name + " : " + path + " : " + duration + " : " + mimeType, "msg");
                                                } while (cursor.moveToNext());
                                            }
                                            cursor.close();
                                        }
                                        // AdConfig.videos is built from the videos alone, before
                                        // setupAds inserts placeholders into items.
                                        AdConfig.videos = new ArrayList<>(videos);
                                        // items gets the same videos in the same order;
                                        // placeholders are added only afterwards.
                                        items.addAll(videos);

                                        // Runs after items is filled because it chooses between
                                        // the native ad and hiding the banner from items.size().
                                        setupAds();
                                        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Size: ", items.size()), "msg");
                                    } catch (Exception e) {
                                        Intrinsics.checkNotNull(e.getMessage());
                                    }
                                }
                                // The title depends only on bucketName, separately from bucketId;
                                // without that extra the action bar keeps its default title.
                                if (intent.hasExtra("bucketName")) {
                                    ActionBar titleActionBar = getSupportActionBar();
                                    if (titleActionBar != null)
                                        titleActionBar.setTitle(intent.getStringExtra("bucketName"));
                                }
                            }

                            VideoListAdapter adapter = new VideoListAdapter(this, items);
                            this.videoListAdapter = adapter;
                            VideoListAdapter.VideoListClickListener videoListClickListener = new VideoListAdapter.VideoListClickListener() {

                                @Override
                                public final void onPositionClick(int position) {
                                    // Stored before the session check so that both paths below
                                    // read the tapped position.
                                    selectedPosition = position;
                                    SessionManager sessionManager;
                                    boolean noSession = false;
                                    CastContext castContext = VideoListActivity.this.castContext;
                                    // A null at any link, whether castContext, its session manager
                                    // or the current session, counts as no session.
                                    CastSession castSession = (castContext == null || (sessionManager = castContext.getSessionManager()) == null) ? null : sessionManager.getCurrentCastSession();
                                    if (castSession == null) {
                                        noSession = true;
                                    }
                                    if (noSession) {
                                        Intent intent = new Intent(VideoListActivity.this, CastDeviceActivity.class);
                                        ActivityResultLauncher<Intent> launcher = activityResultLauncher;
                                        if (launcher != null) {
                                            // The result comes back to the ActivityCallbackHandler
                                            // that was registered with this launcher at the end of
                                            // onCreate.
                                            launcher.launch(intent, null);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                                            throw null;
                                        }
                                    } else {
                                        // With a live session the tapped video opens after an
                                        // interstitial, because skipAd is false.
                                        openCastVideo(false);
                                    }
                                }

                                @Override
                                public final void onVideoMenuAdd(CastVideo castVideo) {
                                    Intrinsics.checkNotNullParameter(castVideo, "castVideo");
                                    VideoListActivity activity = VideoListActivity.this;
                                    // A fresh sheet binding and dialog are built on every call,
                                    // and the bottomSheetDialog field is overwritten with the new
                                    // dialog.
                                    BottomSheetAudioBinding sheetBinding = BottomSheetAudioBinding.inflate(activity.getLayoutInflater());
                                    (activity.bottomSheetDialog = new BottomSheetDialog(activity))
                                            .setContentView(sheetBinding.getRoot());
                                    PlaylistNameAdapter playlistNameAdapter = new PlaylistNameAdapter(activity);
                                    // PlaylistItemActions is built with the tapped CastVideo, so
                                    // each row listener in the sheet carries that video.
                                    playlistNameAdapter.setListener(new PlaylistItemActions(activity, castVideo));
                                    RecyclerView recyclerView = sheetBinding.recyclerView;
                                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                    recyclerView.setAdapter(playlistNameAdapter);

                                    Application application = activity.getApplication();
                                    Intrinsics.checkNotNullExpressionValue(application, "application");
                                    ViewModelFactory viewModelFactory = new ViewModelFactory(application);
                                    ViewModelStore viewModelStore = activity.getViewModelStore();
                                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                                    // ViewModelProvider keeps one CastViewModel per
                                    // ViewModelStore, so repeated calls in this activity return
                                    // the same instance. That instance is also stored in the
                                    // static ViewModelHolder.ourInstance.
                                    CastViewModel castViewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(CastViewModel.class);
                                    ViewModelHolder.ourInstance = castViewModel;
                                    if (castViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                                        throw null;
                                    }
                                    // The observer follows this activity's lifecycle and pushes
                                    // playlist names into the sheet's adapter.
                                    // The observer of a sheet opened before goes first.
                                    castViewModel.playListNames.removeObservers(activity);
                                    // If playListNames already holds a value, observe delivers it
                                    // to the new observer once the activity is active, then
                                    // delivers each later change.
                                    castViewModel.playListNames.observe(activity, new MultiCallback(playlistNameAdapter, 5));

                                    Dialog sheetDialog = activity.bottomSheetDialog;
                                    if (sheetDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                                        throw null;
                                    }
                                    sheetDialog.show();
                                }
                            };
                            Objects.requireNonNull(adapter);
                            adapter.listener = videoListClickListener;
                            ContentBinding listBinding = binding;
                            if (listBinding != null) {
                                RecyclerView listView = listBinding.recyclerView;
                                listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                VideoListAdapter listAdapter = videoListAdapter;
                                if (listAdapter != null) {
                                    listView.setAdapter(listAdapter);
                                    // Registered during onCreate, before the activity is started,
                                    // as registerForActivityResult requires. Taps cannot arrive
                                    // until onCreate returns, so the launcher exists before
                                    // onPositionClick can use it.
                                    activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallbackHandler(this, 2));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("videoListAdapter");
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
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    /**
     * Called from onCreate once items holds the folder's videos. When the ad_data preference
     * isAdEnabled is true it inserts placeholders, then picks one ad layout by the resulting size.
     * Each call inserts another set of placeholders into the existing list.
     */
    public final void setupAds() {
        boolean isEnabled = getSharedPreferences("ad_data", MODE_PRIVATE).getBoolean("isAdEnabled", false);
        if (isEnabled) {
            // Example with adInterval 2 and videos a b c d e: inserting at 2 gives a b P c d e.
            // The next index is 5, which is below 6, so inserting gives a b P c d P e. Then 8
            // stops the loop.
            int adInterval = AdConfig.adInterval;
            // Insert an ad placeholder after every adInterval items
            for (int i = adInterval; i < items.size(); i += adInterval + 1) {
                items.add(i, new AdPlaceholder());
            }
        }

        int size = items.size();
        // The size includes placeholders. Example with adInterval 3: three videos give size 3, so
        // the native ad is shown. Four videos give size 5 with ads on, or 4 with ads off, and
        // either way conAdBanner is hidden.
        if (size <= AdConfig.adInterval) {
            AdManager adManager = AdManager.getInstance();

            ContentBinding nativeAdBinding = binding;
            if (nativeAdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout admobNative = nativeAdBinding.frameLayout;
            if (nativeAdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // showNativeAd is given both the admobNative frame and the conAdBanner container.
            adManager.showNativeAd(this, admobNative, nativeAdBinding.contentLayout);
        } else {
            ContentBinding bannerBinding = binding;
            if (bannerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View conAdBanner = bannerBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(conAdBanner, "binding.conAdBanner");
            conAdBanner.setVisibility(View.GONE);
        }
    }


    /**
     * true opens CastVideoActivity at once. false shows an interstitial first and opens the player
     * in onClosed. Both paths read selectedPosition when the intent
     * is built, not when the call is made.
     */
    public final void openCastVideo(boolean skipAd) {
        // The direct path starts the player right away with the current selectedPosition and shows
        // no ad.
        if (skipAd) {
            Intent intent = new Intent(this, CastVideoActivity.class);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);

        } else {
            // CastVideoActivity is started only inside onClosed, so the player waits on AdManager
            // calling that callback.
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public final void onClosed() {
                    Intent intent = new Intent(VideoListActivity.this, CastVideoActivity.class);
                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public final void onOpened() {
                    AdConfig.onAdOpened(VideoListActivity.this);
                }
            });

        }

    }

    /**
     * With isNew false, the name field is prefilled from playlistName. A null playlistName
     * leaves the field empty. Saving is left to PlaylistCreateClickListener, which receives the
     * binding, the flag, the playlist and the dialog.
     */
    public static final void showPlaylistDialog(VideoListActivity videoListActivity, boolean isNew, PlaylistName playlistName) {

        BottomSheetEditBinding editBinding = BottomSheetEditBinding.inflate(videoListActivity.getLayoutInflater());
        // Themed with R.style.DialogStyle, unlike the playlist sheet in onVideoMenuAdd, which uses
        // the default BottomSheetDialog theme.
        BottomSheetDialog dialog = new BottomSheetDialog(videoListActivity, R.style.DialogStyle);
        dialog.setContentView(editBinding.root);
        if (!isNew) {
            editBinding.nameInput.setText(playlistName == null ? null : playlistName.name);
        }
        editBinding.saveButton.setOnClickListener(new PlaylistCreateClickListener(editBinding, videoListActivity, isNew, playlistName, dialog));
        dialog.show();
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
                VideoListActivity.this.finish();
            }

            @Override
            public final void onOpened() {
                AdConfig.onAdOpened(VideoListActivity.this);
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
        int itemId = item.getItemId();
        // The up arrow calls finish directly, so unlike the back key it does not go through the
        // back-press ad.
        if (itemId == android.R.id.home) {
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

}
