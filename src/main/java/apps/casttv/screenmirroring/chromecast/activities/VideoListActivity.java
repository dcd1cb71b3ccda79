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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.model.AdData;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import app.castlist.PlaylistNameAdapter;
import app.castlist.VideoListAdapter;
import app.ads.AdPrefs;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the videos of one folder (MediaStore bucket) named by the intent, newest first, and casts
 * the chosen one. Ad placeholders are interleaved when ads are enabled.
 */
public final class VideoListActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;

    public ContentBinding binding;
    public List<Object> items = new ArrayList<>();
    public ActivityResultLauncher<Intent> activityResultLauncher;

    public BottomSheetDialog bottomSheetDialog;
    public androidx.appcompat.app.AlertDialog alertDialog;


    public VideoListAdapter videoListAdapter;

    public IntroductoryOverlay introductoryOverlay;
    public CastContext castContext;
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;
    public int selectedPosition;

    public String bucketId;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        View inflate = getLayoutInflater().inflate(R.layout.activity_video_list, null, false);

        // Each lookup reassigns i before searching, so the exception at the end of onCreate names
        // the first missing view id.
        int i = R.id.admobNative;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.card1;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
            if (materialCardView != null) {
                i = R.id.conAdBanner;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = R.id.recVideo;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        binding = new ContentBinding((ConstraintLayout) inflate, frameLayout, materialCardView, constraintLayout, recyclerView);
                        ActionBar actionBar1 = getSupportActionBar();
                        if (actionBar1 != null) {
                            actionBar1.setElevation(0.0f);
                        }
                        ContentBinding activityVideoListBinding = binding;
                        if (activityVideoListBinding != null) {
                            setContentView((ConstraintLayout) activityVideoListBinding.rootLayout);
                            // castStateListener and castContext are only created here. onResume
                            // and onPause add and remove the listener, so both rely on this step
                            // having run.
                            this.castStateListener = new CursorMenuListener(this, 2);
                            this.castContext = CastContext.getSharedInstance(this);
                            Intent intent = getIntent();
                            if (intent != null) {
                                // Without a "bucketId" extra nothing is queried. The list stays
                                // empty and setupAds never runs, so the banner container keeps its
                                // layout state.
                                if (intent.hasExtra("bucketId")) {
                                    bucketId = intent.getStringExtra("bucketId");
                                    // An exception thrown before items.addAll is caught below. It
                                    // leaves the list empty and skips setupAds, and the rest of
                                    // onCreate still runs.
                                    try {
                                        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                        String[] strArr = {"_display_name", "mime_type", "duration", "_data"};

                                        String str = bucketId;
                                        // The id is bound as a selection argument. String.valueOf
                                        // turns a null id into the text "null" rather than
                                        // throwing.
                                        String[] selectionArgs = {String.valueOf(str)};
                                        Cursor cursor = getContentResolver().query(uri, strArr, "bucket_id = ?", selectionArgs, Intrinsics.stringPlus("datetaken", " DESC"));
                                        ArrayList<CastVideo> arrayList = new ArrayList<>();
                                        if (cursor != null) {

                                            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("getVideos: ", cursor.getCount()), "msg");

                                            // A video with a null value in one of the four
                                            // columns is left out; the others are listed.
                                            if (cursor.moveToFirst()) {
                                                int i2 = 0;
                                                do {
                                                    if (cursor.isNull(cursor.getColumnIndex("_data")) || cursor.isNull(cursor.getColumnIndex("_display_name"))
                                                            || cursor.isNull(cursor.getColumnIndex("duration")) || cursor.isNull(cursor.getColumnIndex("mime_type"))) {
                                                        continue;
                                                    }
                                                    String string2 = cursor.getString(cursor.getColumnIndex("_data"));
                                                    Intrinsics.checkNotNullExpressionValue(string2, "it.getString(columnIndex)");
                                                    String string3 = cursor.getString(cursor.getColumnIndex("_display_name"));
                                                    Intrinsics.checkNotNullExpressionValue(string3, "it.getString(columnIndex)");
                                                    String string4 = cursor.getString(cursor.getColumnIndex("duration"));
                                                    Intrinsics.checkNotNullExpressionValue(string4, "it.getString(columnIndex)");
                                                    String string5 = cursor.getString(cursor.getColumnIndex("mime_type"));
                                                    Intrinsics.checkNotNullExpressionValue(string5, "it.getString(columnIndex)");
                                                    // Ids are 0-based in query order and count videos
                                                    // only, never placeholders.
                                                    arrayList.add(new CastVideo(i2, string3, string5, string2, string4));
                                                    i2++;
                                                    Intrinsics.checkNotNullParameter("getVideos: " + string3 + " : " + string2 + " : " + string4 + " : " + string5, "msg");
                                                } while (cursor.moveToNext());
                                            }
                                            cursor.close();
                                        }
                                        AdConfig adConfig = AdConfig.INSTANCE;
                                        // videoList is built from the videos alone, before
                                        // setupAds inserts placeholders into items.
                                        AdConfig.videos = new ArrayList<>(arrayList);
                                        items.addAll(arrayList);

                                        // Must follow items.addAll, because setupAds inserts
                                        // placeholders by index and picks the banner from the
                                        // resulting size.
                                        setupAds();
                                        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Size: ", items.size()), "msg");
                                    } catch (Exception e) {
                                        Intrinsics.checkNotNull(e.getMessage());
                                    }
                                }
                                if (intent.hasExtra("bucketName")) {
                                    ActionBar actionBar2 = getSupportActionBar();
                                    if (actionBar2 != null)
                                        actionBar2.setTitle(intent.getStringExtra("bucketName"));
                                }
                            }

                            VideoListAdapter videoListAdapter1 = new VideoListAdapter(this, items);
                            this.videoListAdapter = videoListAdapter1;
                            VideoListAdapter.VideoListClickListener videoListClickListener = new VideoListAdapter.VideoListClickListener() {

                                @Override
                                public final void onPositionClick(int i) {
                                    selectedPosition = i;
                                    SessionManager sessionManager;
                                    boolean z = false;
                                    CastContext castContext = VideoListActivity.this.castContext;
                                    CastSession castSessionD = (castContext == null || (sessionManager = castContext.getSessionManager()) == null) ? null : sessionManager.getCurrentCastSession();
                                    if (castSessionD == null) {
                                        z = true;
                                    }
                                    if (z) {
                                        Intent intent = new Intent(VideoListActivity.this, CastDeviceActivity.class);
                                        ActivityResultLauncher<Intent> launcher = activityResultLauncher;
                                        if (launcher != null) {
                                            launcher.launch(intent, null);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                                            throw null;
                                        }
                                    } else {
                                        openCastVideo(false);
                                    }
                                }

                                @Override
                                public final void onVideoMenuAdd(CastVideo castVideo) {
                                    Intrinsics.checkNotNullParameter(castVideo, "castVideo");
                                    VideoListActivity activity = VideoListActivity.this;
                                    int defaultIndex = VideoListActivity.DEFAULT_INDEX;
                                    BottomSheetAudioBinding bottomSheetAudioBindingInflate = BottomSheetAudioBinding.inflate(activity.getLayoutInflater());
                                    (activity.bottomSheetDialog = new BottomSheetDialog(activity))
                                            .setContentView(bottomSheetAudioBindingInflate.getRoot());
                                    PlaylistNameAdapter playlistNameAdapter = new PlaylistNameAdapter(activity);
                                    playlistNameAdapter.setListener(new PlaylistItemActions(activity, castVideo));
                                    RecyclerView recyclerView = (RecyclerView) bottomSheetAudioBindingInflate.recyclerView;
                                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                    recyclerView.setAdapter(playlistNameAdapter);

                                    Application application = activity.getApplication();
                                    Intrinsics.checkNotNullExpressionValue(application, "application");
                                    ViewModelFactory viewModelFactoryA = new ViewModelFactory(application);
                                    ViewModelStore viewModelStore = activity.getViewModelStore();
                                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                                    // For this activity's ViewModelStore, later taps get the same
                                    // CastViewModel back. It is also published through
                                    // ViewModelHolder.ourInstance.
                                    CastViewModel castViewModel = new ViewModelProvider(viewModelStore, viewModelFactoryA).get(CastViewModel.class);
                                    ViewModelHolder.ourInstance = castViewModel;
                                    if (castViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                                        throw null;
                                    }
                                    // The observer follows this activity's lifecycle and pushes
                                    // playlist names into the sheet's adapter.
                                    // The observer of a sheet opened before goes first.
                                    castViewModel.playListNames.removeObservers(activity);
                                    castViewModel.playListNames.observe(activity, new MultiCallback(playlistNameAdapter, 5));

                                    Dialog bottomSheetDialog3 = activity.bottomSheetDialog;
                                    if (bottomSheetDialog3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                                        throw null;
                                    }
                                    bottomSheetDialog3.show();
                                }
                            };
                            Objects.requireNonNull(videoListAdapter1);
                            videoListAdapter1.listener = videoListClickListener;
                            ContentBinding activityVideoListBinding2 = binding;
                            if (activityVideoListBinding2 != null) {
                                RecyclerView recyclerView2 = (RecyclerView) activityVideoListBinding2.recyclerView;
                                recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                VideoListAdapter videoListAdapter2 = videoListAdapter;
                                if (videoListAdapter2 != null) {
                                    recyclerView2.setAdapter(videoListAdapter2);
                                    // registerForActivityResult must run before the activity
                                    // reaches STARTED, and onCreate satisfies that. The click path
                                    // that uses the launcher can only fire after onCreate returns.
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

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Interleaves placeholders into items and decides between inline ads and the fixed native
     * slot. It expects binding to be set and items to hold the videos already.
     */
    public final void setupAds() {
        AdData adData = AdPrefs.adData;
        boolean isEnabled = getSharedPreferences("ad_data", 0).getBoolean("isAdEnabled", false);
        if (isEnabled) {
            AdConfig adConfig = AdConfig.INSTANCE;
            int adInterval = AdConfig.adInterval;
            // Insert an ad placeholder after every adInterval items
            for (int i = adInterval; i < items.size(); i += adInterval + 1) {
                // The list grows inside the loop, so the bound is re-read each pass, and the step
                // of adInterval + 1 skips the placeholder just added. Example: with adInterval 2
                // and 5 videos, placeholders land at 2 and 5, and size ends at 7. Insertion only
                // happens below the current size, so a placeholder is never last.
                items.add(i, new AdPlaceholder());
            }
        }

        int size = items.size();
        AdConfig adConfig = AdConfig.INSTANCE;
        // This check runs whether or not ads are enabled. When they are, a size of at most
        // adInterval means no placeholder was inserted, so the fixed native slot is filled. Longer
        // lists rely on inline placeholders and the banner container's visibility is changed.
        if (size <= AdConfig.adInterval) {
            AdManager adManagerC = AdManager.getInstance();

            ContentBinding activityVideoListBinding = binding;
            if (activityVideoListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout admobNative = (FrameLayout) activityVideoListBinding.frameLayout;
            if (activityVideoListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adManagerC.showNativeAd(this, admobNative, (ConstraintLayout) activityVideoListBinding.contentLayout);
        } else {
            ContentBinding activityVideoListBinding2 = binding;
            if (activityVideoListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View constraintLayout = (ConstraintLayout) activityVideoListBinding2.contentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.conAdBanner");
            constraintLayout.setVisibility(8);
        }
    }


    /**
     * true opens CastVideoActivity at once. false shows an interstitial first and opens the player
     * in onContinue, or leaves the app in onExit. Both paths read selectedPosition when the intent
     * is built, not when the call is made.
     */
    public final void openCastVideo(boolean isAdShow) {
        if (isAdShow) {
            Intent intent = new Intent(this, CastVideoActivity.class);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);

        } else {
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public final void onClosed() {
                    Intent intent = new Intent(VideoListActivity.this, CastVideoActivity.class);
                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public final void onOpened() {
                    AdConfig adConfig = AdConfig.INSTANCE;
                    AdConfig.onAdOpened(VideoListActivity.this);
                }
            });

        }

    }

    /**
     * With isForAdd false, the name field is prefilled from playlistName. A null playlistName
     * leaves the field empty. Saving is left to PlaylistCreateClickListener, which receives the
     * binding, the flag, the playlist and the dialog.
     */
    public static final void showPlaylistDialog(VideoListActivity videoListActivity, boolean isForAdd, PlaylistName playlistName) {

        BottomSheetEditBinding bottomSheetEditBindingInflate = BottomSheetEditBinding.inflate(videoListActivity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(videoListActivity, R.style.DialogStyle);
        dialog.setContentView((ConstraintLayout) bottomSheetEditBindingInflate.root);
        if (!isForAdd) {
            ((AppCompatEditText) bottomSheetEditBindingInflate.nameInput).setText(playlistName == null ? null : playlistName.name);
        }
        ((MaterialButton) bottomSheetEditBindingInflate.saveButton).setOnClickListener(new PlaylistCreateClickListener(bottomSheetEditBindingInflate, videoListActivity, isForAdd, playlistName, dialog));
        dialog.show();
    }


    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent deviceDisconnectedEvent) {
        Intrinsics.checkNotNullParameter(deviceDisconnectedEvent, "disconnected");
        AdConfig adConfig = AdConfig.INSTANCE;
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. The activity closes only through onContinue, and
        // onExit leaves the whole app.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public final void onClosed() {
                VideoListActivity.this.finish();
            }

            @Override
            public final void onOpened() {
                AdConfig adConfig = AdConfig.INSTANCE;
                AdConfig.onAdOpened(VideoListActivity.this);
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
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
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
        // Paired with unregister in onStop. EventBus throws when an already registered subscriber
        // registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
