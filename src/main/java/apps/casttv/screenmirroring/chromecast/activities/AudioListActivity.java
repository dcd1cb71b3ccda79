/*
 * Shows the audio files of one media-store folder, whose id and title arrive as intent extras, and
 * lets the user cast them or add them to a playlist. onCreate builds the view binding, queries the
 * media store, fills audioItems and inserts ad slots through loadAdsIntoList, and then hands that
 * same list to the adapter. A tap with no cast session opens the device picker through the result
 * launcher; with a session it runs openCastAudio, which starts the player with the selected
 * position. The cast-state listener is attached only between onResume and onPause, and the event
 * bus subscription only between onStart and onStop.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.model.CastAudio;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.castlist.AudioListAdapter;
import app.castlist.PlaylistNameAdapter;

import app.ads.AdListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.pellavik.ads.ListenerHub;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.SessionManager;
import app.cast.ValueListener;

import kotlin.collections.CollectionsKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;

import app.pellavik.binding.BottomSheetAudioBinding;
import app.pellavik.binding.BottomSheetEditBinding;
import app.pellavik.binding.LayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.DeviceDisconnectedEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.listeners.ActivityListener;
import app.ui.listeners.MultiCallback2;
import app.ui.listeners.PlaylistMenuListener;
import app.ui.listeners.AddPlaylistClickListener;

import androidx.activity.result.ActivityResultLauncher;

import app.cast.state.ViewModelHolder;

import utils.AdConfig;
import ads.AdPlaceholder;

import androidx.viewbinding.ViewBindings;

public final class AudioListActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public LayoutBinding binding;
    /**
     * Folder id read from the "bucketId" extra; it is put into the media-store selection, so it
     * stays null when the extra is absent and no query runs.
     */
    public String bucketId;
    public AudioListAdapter audioListAdapter;
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Set by each tap before any screen is opened, and later sent to the player as the "position"
     * extra in openCastAudio.
     */
    public int selectedPosition;
    public MenuItem mediaRouteMenuItem;
    public ValueListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public CastContext castContext;
    public BottomSheetDialog bottomSheetDialog;
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Holds CastAudio entries and AdPlaceholder slots in display order; the adapter gets this very
     * list, so it must be filled before the adapter is built.
     */
    public List<Object> audioItems = new ArrayList<>();

    // Shows the sheet for entering a playlist name; the current name is prefilled unless a new playlist is created
    public static final void showPlaylistNameSheet(AudioListActivity activity, boolean isNew, PlaylistName playlistName) {
        BottomSheetEditBinding editBinding = BottomSheetEditBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog sheetDialog = new BottomSheetDialog(activity, R.style.DialogStyle);
        sheetDialog.setContentView(editBinding.root);
        if (!isNew) {
            // A null playlistName leaves the field empty; for a new playlist the field is never
            // prefilled.
            editBinding.nameInput.setText(playlistName == null ? null : playlistName.name);
        }
        // The listener gets the binding, the new-playlist flag and the dialog so it can read the
        // typed name, save it and close the sheet.
        editBinding.saveButton.setOnClickListener(
                new AddPlaylistClickListener(editBinding, activity, isNew, playlistName, sheetDialog));
        sheetDialog.show();
    }

    public final void loadAdsIntoList(){

            // Ads are inserted only when the "ad_data" preferences hold isAdEnabled as true; a
            // missing key counts as false.
            boolean isAdEnabled = getSharedPreferences("ad_data", MODE_PRIVATE).getBoolean("isAdEnabled", false);
            if (isAdEnabled) {
                int nativeAdInterval = AdConfig.adInterval;
                // Insert an ad slot after every nativeAdInterval items
                for (int i = nativeAdInterval; i < audioItems.size(); i += (nativeAdInterval + 1)) {
                    audioItems.add(i, new AdPlaceholder());
                }
            }
        // The size counts any inserted slots. A longer list carries its ads inline, so the
        // separate ad container is hidden; a short list shows one native ad in the frame instead.
        if (audioItems.size()>AdConfig.adInterval)binding.contentLayout.setVisibility(View.GONE);
        else AdManager.getInstance().showNativeAd(this,binding.frameLayout,binding.contentLayout);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Inflated with no parent because it becomes the whole content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_audio_list, null, false);
        // missingId always holds the id being checked, so after the nested checks it names the
        // first view that was not found.
        int missingId = R.id.adCard;
        ConstraintLayout adCard = ViewBindings.findChildViewById(view, R.id.adCard);
        if (adCard != null) {
            missingId = R.id.admobNative;
            FrameLayout admobNative = ViewBindings.findChildViewById(view, R.id.admobNative);
            if (admobNative != null) {
                missingId = R.id.card1;
                MaterialCardView card1 = ViewBindings.findChildViewById(view, R.id.card1);
                if (card1 != null) {
                    missingId = R.id.recAudio;
                    RecyclerView recAudio = ViewBindings.findChildViewById(view, R.id.recAudio);
                    if (recAudio != null) {
                        binding = new LayoutBinding((ConstraintLayout) view, adCard, admobNative, card1, recAudio);
                    }
                }
            }
        }
        // The binding is set only when all four views exist, so a null binding means the layout
        // lacks one of them.
        if (binding == null) {
            // The inflated layout lacks one of the views the binding needs
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ActionBar elevationActionBar = getSupportActionBar();
        if (elevationActionBar != null) {
            elevationActionBar.setElevation(0f);
        }
        // Must follow the binding check, since rootLayout exists only on a complete binding.
        setContentView(binding.rootLayout);
        AdManager.getInstance().loadAds(this);
        // Created here so onResume, which runs after onCreate, can register it.
        castStateListener = new ActivityListener(this, 0);

        castContext = CastContext.getSharedInstance(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("bucketId")) {
                bucketId = intent.getStringExtra("bucketId");

                try {
                    String[] columns = new String[]{MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.MIME_TYPE,
                            MediaStore.Audio.Media.DURATION};

                    // Limits the rows to the one folder chosen on the previous screen.
                    String selectionCondition = "bucket_id = " + bucketId;

                    // Newest entries come first, and the row numbers given below follow this
                    // order.
                    final String sortOrder = "datetaken" + " DESC";

                    Cursor cursor = getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            columns,
                            selectionCondition,
                            null,
                            sortOrder
                    );

                    List<CastAudio> audioList = new ArrayList<>();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // Counts rows from 0 in cursor order, so each CastAudio keeps its
                            // place among the songs alone, apart from ad slots.
                            int position = 0;
                            do {
                                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                audioList.add(new CastAudio(position, title, artist, path, mimeType, duration));
                                position = position + 1;
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                    // Stores a separate list of only the songs in a static field before any ad
                    // slot is inserted into audioItems.
                    AdConfig.castAudios = CollectionsKt.toList(audioList);
                    audioItems.addAll(audioList);
                    // Must run after the songs are added, because slot positions depend on how
                    // many songs there are.
                    loadAdsIntoList();

                } catch (Exception e) {
                }

            }
            // The title is set apart from the query, so it is applied even when no folder id was
            // given.
            if (intent.hasExtra("bucketName")) {
                ActionBar titleActionBar = getSupportActionBar();
                if (titleActionBar != null) {
                    titleActionBar.setTitle(intent.getStringExtra("bucketName"));
                }
            }
        }
        // Built after loading, so the adapter shows either the filled list or, with no folder id,
        // an empty one.
        audioListAdapter = new AudioListAdapter(this, audioItems);

        audioListAdapter.listener = new AudioListAdapter.AudioListClickListener() {
            @Override
            public void onPositionClick(int position) {
                selectedPosition = position;
                CastSession currentSession = null;
                SessionManager sessionManager;
                // A missing cast context or session manager is treated the same as having no
                // session.
                if (castContext != null && (sessionManager = castContext.getSessionManager()) != null) {
                    currentSession = sessionManager.getCurrentCastSession();
                }
                if (currentSession == null) {
                    Intent intent = new Intent(AudioListActivity.this, CastDeviceActivity.class);
                    // With nothing connected the user first picks a device; the result goes to the
                    // ListenerHub callback registered at the end of onCreate.
                    activityResultLauncher.launch(intent, null);
                } else {
                    // A session already exists, so the interstitial path runs before the player
                    // opens.
                    openCastAudio(false);
                }
            }


            @Override
            public void onAudioMenuAdd(CastAudio castAudio) {
                BottomSheetAudioBinding bottomSheetBinding = BottomSheetAudioBinding.inflate(getLayoutInflater());
                bottomSheetDialog = new BottomSheetDialog(AudioListActivity.this);
                bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());

                PlaylistNameAdapter playlistNameAdapter = new PlaylistNameAdapter(AudioListActivity.this);
                // The menu listener keeps the chosen song so that picking a playlist name can add
                // it to that playlist.
                playlistNameAdapter.setListener(new PlaylistMenuListener(AudioListActivity.this, castAudio));
                RecyclerView recyclerView = bottomSheetBinding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(AudioListActivity.this, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(playlistNameAdapter);

                Application application = AudioListActivity.this.getApplication();
                ViewModelFactory viewModelFactory = new ViewModelFactory(application);
                ViewModelStore viewModelStore = AudioListActivity.this.getViewModelStore();
                // The provider is bound to this activity's store, so each sheet gets the same
                // CastViewModel instance rather than a new one.
                CastViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(CastViewModel.class);
                // Also publishes the view model through a static holder, so code holding no
                // activity can reach it.
                ViewModelHolder.ourInstance = viewModel;
                // The activity is the lifecycle owner, so updates stop once it is destroyed.
                // The observer of a sheet opened before goes first.
                viewModel.playListNames.removeObservers(AudioListActivity.this);
                // Each name-list change is sent to this sheet's adapter.
                viewModel.playListNames.observe(AudioListActivity.this, new MultiCallback2(playlistNameAdapter, 0));
                bottomSheetDialog.show();

            }
        };
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL , false));
        recyclerView.setAdapter(audioListAdapter);

        // Register activity result handling
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(), new ListenerHub(this, 1));
    }



    /**
     * True opens the player at once; false first shows an interstitial and opens the player only
     * when that ad reports it has closed.
     */
    public final void openCastAudio(boolean isDeviceConnected) {
        if (isDeviceConnected) {
            Intent intent = new Intent(this, CastAudioActivity.class);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        } else {
            AdManager.getInstance().showInterstitial(AudioListActivity.this, new AdListener() {
                @Override
                public void onClosed() {
                    Intent intent = new Intent(AudioListActivity.this, CastAudioActivity.class);
                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public void onOpened() {
                    // Lets the shared ad config react when the interstitial opens.
                    AdConfig.onAdOpened(AudioListActivity.this);
                }
            });
        }

    }

    /**
     * Called by the event bus only while the activity is registered, that is between onStart and
     * onStop.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only when the listener's onClosed fires, so leaving waits on the
        // back-press ad.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onClosed() {
                finish();
            }

            @Override
            public void onOpened() {
                AdConfig.onAdOpened(AudioListActivity.this);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.cast, menu);
        // Attaches the Cast route button to the menu item and keeps the item for later use.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen straight away, with no back-press
        // ad.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null) {
            // Paired with onResume so the listener gets cast-state changes only while this screen
            // is in the foreground.
            castContext.removeCastStateListener(castStateListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (castContext != null) {
            castContext.addCastStateListener(castStateListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering again without unregistering would make the event bus throw, so registration
        // is paired with onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops disconnect events from reaching a screen that is no longer visible.
        EventBus.getDefault().unregister(this);
    }

}
