/*
 * Lists the items of one stored playlist, opens a tapped item in CastPlaylistActivity, and asks
 * before removing an item. onCreate builds the binding, shows a native ad and creates the adapter
 * with its listener. From the "nameId" extra it gets CastViewModel and observes that playlist's
 * items as lifecycle-bound LiveData. A tap stores selectedPosition, then either launches
 * CastDeviceActivity when no cast session exists or calls openCastPlaylist, which puts an
 * interstitial before the player. A remove tap opens at most one confirmation dialog at a time.
 * Cast state listening runs from onResume to onPause, EventBus from onStart to onStop.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import app.castlist.PlaylistAdapter;

import app.ads.AdListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.ui.listeners.MultiCallback2;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.IndexBackfiller;
import app.ui.listeners.MultiTaskCallback;
import app.ui.listeners.PlaylistItemRemoveListener;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.card.MaterialCardView;

import utils.AdConfig;

import app.cast.data.CastViewModel;
import app.cast.data.Playlist;
import app.cast.data.ViewModelFactory;

import app.pellavik.binding.ViewStateHolder;

import events.DeviceDisconnectedEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cast.state.ViewModelHolder;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class PlaylistActivity extends AppCompatActivity {

    /**
     * Wraps the inflated layout's root and child views; built in onCreate only after every
     * required view is found.
     */
    public ViewStateHolder binding;

    public PlaylistAdapter playlistAdapter;
    /**
     * Set from the "name" extra; used as the action bar title and in the remove dialog's message.
     */
    public String playlistName;
    public int selectedPosition;
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public CastContext castContext;
    /**
     * Kept so onRemove can tell whether a confirmation is already on screen.
     */
    public AlertDialog removeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialize activity and options menu
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // Initialize with the XML layout
        View root = getLayoutInflater().inflate(R.layout.activity_playlist, null, false);
        // Tracks the view being looked up so the exception names the first one missing.
        int missingId = R.id.admobNative;
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        if (admobNative != null) {
            missingId = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
            if (card1 != null) {
                missingId = R.id.conAdBanner;
                ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
                if (conAdBanner != null) {
                    missingId = R.id.recPlayList;
                    RecyclerView recPlayList = ViewBindings.findChildViewById(root, R.id.recPlayList);
                    if (recPlayList != null) {
                        missingId = R.id.txtNoData;
                        AppCompatTextView txtNoData = ViewBindings.findChildViewById(root, R.id.txtNoData);
                        if (txtNoData != null) {
                            // Created only when all five views exist.
                            binding = new ViewStateHolder((ConstraintLayout) root, admobNative, card1, conAdBanner, recPlayList, txtNoData);
                        }
                    }
                }
            }
        }
        // Every view of the binding must be present in the layout
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Remove shadow beneath toolbar
        ActionBar elevationActionBar = getSupportActionBar();
        if (elevationActionBar != null) elevationActionBar.setElevation(0.0F);

        // The native ad below is requested right away, whatever the number of playlist items.
        setContentView((View) binding.primaryView);

        // Load ads
        AdManager.getInstance().loadAds(this);
        // Show native ad
        AdManager.getInstance().showNativeAd(
                this,
                (FrameLayout) binding.secondaryView,
                (View) binding.containerView
        );

        // Listen for cast state changes
        castStateListener = new MultiCallback2(this, 2);

        // Initialize CastContext for communicating with cast device
        castContext = CastContext.getSharedInstance(this);

        // Create the playlist adapter
        playlistAdapter = new PlaylistAdapter(this);
        // Receive actions callbacks from PlaylistAdapter
        playlistAdapter.listener = new PlaylistAdapter.PlaylistListener() {
            @Override
            public void onItemSelected(int position) {
                // Saved first so openCastPlaylist, whether called now or later, opens the tapped
                // item.
                selectedPosition = position;
                // Check connection state
                CastSession castSession = null;
                SessionManager sessionManager;
                // A missing CastContext or SessionManager counts as no session.
                if (castContext != null && (sessionManager = castContext.getSessionManager()) != null) {
                    castSession = sessionManager.getCurrentCastSession();
                }
                if (castSession == null) {
                    // Without a session the user picks a device first; the result goes to the
                    // IndexBackfiller registered at the end of onCreate.
                    activityResultLauncher.launch(new Intent(PlaylistActivity.this, CastDeviceActivity.class), null);
                    return;
                }
                openCastPlaylist(false);
            }

            @Override
            public void onRemove(final Playlist playlist) {
                AlertDialog dialog = removeDialog;
                // True only when a previous dialog exists and is still showing, so repeated taps
                // while it is open create no second dialog.
                boolean shown = dialog != null && (dialog.isShowing() ? dialog : null) != null;
                if (!shown) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PlaylistActivity.this);
                    // Remove from playlist confirm
                    File file = new File(playlist.path);
                    // Only the last path segment is shown, e.g. /storage/Movies/clip.mp4 gives
                    // clip.mp4.
                    String title = file.getName();
                    // playlistName is read when the dialog is built, not when this listener is
                    // created, so the name set later in onCreate is the one shown.
                    dialogBuilder.setMessage("Remove " + title + " from " + playlistName + "?");
                    // OK hands the item and its display name to PlaylistItemRemoveListener; CANCEL
                    // uses the shared DialogDismissListener instance.
                    dialogBuilder.setPositiveButton("OK", new PlaylistItemRemoveListener(PlaylistActivity.this, playlist, title));
                    dialogBuilder.setNegativeButton("CANCEL", DialogDismissListener.INSTANCE);
                    // Stored so the next onRemove call can check whether it is still showing.
                    removeDialog = dialogBuilder.create();
                    removeDialog.show();
                }
            }
        };

        Intent intent = getIntent();
        if (intent != null) {
            // Load playlist
            if (intent.hasExtra("nameId")) {
                // getIntExtra falls back to -1 if the extra is not an int.
                int nameId = intent.getIntExtra("nameId", -1);

                ViewModelFactory viewModelFactory = new ViewModelFactory(getApplication());
                ViewModelStore viewModelStore = getViewModelStore();
                CastViewModel viewModel;
                // The ViewModel is scoped to this activity's store, so it survives configuration
                // changes. It is also published in ViewModelHolder.ourInstance.
                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory);
                viewModel = viewModelProvider.get(CastViewModel.class);
                ViewModelHolder.ourInstance = viewModel;

                // asLiveData turns the DAO's flow into LiveData; with this activity as owner,
                // updates arrive only while it is started and the observer is dropped when it is
                // destroyed.
                FlowLiveDataConversions.asLiveData(viewModel.repository.dao.getPlaylistItems(nameId))
                        .observe(this, new MultiTaskCallback(this, 0));
            }
            // Independent of nameId: the title is set whenever a name is supplied.
            if (intent.hasExtra("name")) {
                this.playlistName = intent.getStringExtra("name");
                ActionBar actionBarTitle = getSupportActionBar();
                if (actionBarTitle != null) actionBarTitle.setTitle(playlistName);
            }
        }

        // Initialize list layout
        RecyclerView recyclerView = (RecyclerView) binding.listView;
        // Vertical and not reversed, so the first item sits at the top.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(playlistAdapter);
        // Receive results from CastDeviceActivity
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new IndexBackfiller(this));
    }

    // Called on event of device disconnection
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        // Delivered only while registered with EventBus, between onStart and onStop.
        AdConfig.showToast(this, "Disconnected successfully");
    }

    /**
     * super is not called; the activity closes only when the back-press ad reports onClosed.
     */
    @Override
    public void onBackPressed() {
        // Show back press ads
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onClosed() {
                finish();
            }

            @Override
            public void onOpened() {
                AdConfig.onAdOpened(PlaylistActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Show cast button in action bar
        getMenuInflater().inflate(R.menu.cast, menu);
        // Binds the custom media route item to a Cast button that opens the device chooser.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /*
         Called for action bar option behavior
         When home button is pressed
         */
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen directly, without the back-press ad.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the addition in onResume, so cast state updates stop while the screen is paused.
        if (castContext != null) {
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
        // Paired with unregister in onStop so the subscriber is never registered twice, which
        // EventBus would refuse.
        super.onStart();
        // Register #deviceDisconnected event
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister #deviceDisconnected event
        EventBus.getDefault().unregister(this);
    }

    /**
     * With adPlayed true the player opens at once; with false it opens only from the
     * interstitial's onClosed callback, both passing selectedPosition as "position".
     */
    public final void openCastPlaylist(boolean adPlayed) {
        if (adPlayed) {
            Intent intent = new Intent(this, CastPlaylistActivity.class);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        } else {
            // Show interstitial ad
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public void onClosed() {
                    Intent intent = new Intent(PlaylistActivity.this, CastPlaylistActivity.class);
                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public void onOpened() {
                    AdConfig.onAdOpened(PlaylistActivity.this);
                }
            });
        }
    }

    public static final int defaultValue = 0;
    /**
     * Registered in onCreate because AndroidX allows result registration only before the activity
     * is started; the item listener reads it only on a tap, after setup has finished.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
}
