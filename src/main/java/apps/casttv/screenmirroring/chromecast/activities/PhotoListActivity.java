/*
 * Shows the images of one media-store bucket in a three-column grid, with ad placeholders spliced
 * between photos, and opens a tapped photo in CastPhotoActivity. onCreate builds the binding and
 * queries images whose bucket_id matches the "bucketId" extra, newest first. It fills photoItems,
 * then lets loadAdsIntoList insert placeholders before the adapter and grid are set up. A tap
 * stores selectedPosition, then either launches CastDeviceActivity when no cast session exists or
 * calls openCastPhoto, which puts an interstitial before the viewer. Cast state listening runs
 * from onResume to onPause, and the EventBus subscription from onStart to onStop.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import app.castlist.CastPhotoListAdapter;

import app.ads.AdListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;

import app.ui.listeners.MultiCallback3;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.card.MaterialCardView;

import utils.AdConfig;
import ads.AdPlaceholder;
import common.GridSpacingDecoration;

import databinding.ActivityPhotoListBinding;

import events.DeviceDisconnectedEvent;

import app.pellavik.ads.ActivityCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class PhotoListActivity extends AppCompatActivity {
    public ActivityPhotoListBinding binding;

    public CastPhotoListAdapter photoListAdapter;
    public String bucketId;
    /**
     * Adapter position of the last tapped item; openCastPhoto reads it, possibly later from the
     * interstitial's close callback, so it must be set before that call.
     */
    public int selectedPosition;
    public MenuItem mediaRouteMenuItem;
    /**
     * Created in onCreate, attached in onResume and removed in onPause, so cast state changes
     * reach this screen only while it is in the foreground.
     */
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public CastContext castContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialize activity and options menu
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // Initialize with the XML layout
        View root = getLayoutInflater().inflate(R.layout.activity_photo_list, null, false);
        // Tracks the ID of the view being looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int missingId = R.id.admobNative;
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        if (admobNative != null) {
            missingId = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
            if (card1 != null) {
                missingId = R.id.conAdBanner;
                ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
                if (conAdBanner != null) {
                    missingId = R.id.recPhoto;
                    RecyclerView recPhoto = ViewBindings.findChildViewById(root, R.id.recPhoto);
                    if (recPhoto != null) {
                        // Reached only when all four views were found; any miss leaves binding
                        // null.
                        binding = new ActivityPhotoListBinding((ConstraintLayout) root, admobNative, card1, conAdBanner, recPhoto);
                    }
                }
            }
        }
        // Every view of the binding must be present in the layout
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // Load ads
        AdManager.getInstance().loadAds(this);

        // Remove shadow beneath toolbar
        ActionBar actionBarShadow = getSupportActionBar();
        if (actionBarShadow != null) actionBarShadow.setElevation(0.0F);

        setContentView(binding.rootView);

        // Listen for cast state changes
        castStateListener = new ActivityCallback(this, 4);

        // Initialize CastContext for communicating with cast device
        castContext = CastContext.getSharedInstance(this);

        // Load photos
        Intent intent = getIntent();
        // Without an intent nothing is queried and the title stays as is; an empty photoItems
        // simply yields an empty grid.
        if (intent != null) {
            // Running counter giving each CastPhoto its place in query order, 0 being the newest
            // image.
            int index = 0;
            if (intent.hasExtra("bucketId")) {
                this.bucketId = intent.getStringExtra("bucketId");
                // Any exception from the query or list building is swallowed; the activity still
                // opens with whatever photoItems holds at that point.
                try {
                    String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
                    String selection = "bucket_id = ?";
                    String[] selectionArgs = {String.valueOf(this.bucketId)};
                    // Sorted by date taken, newest first, so the top-left cell shows the most
                    // recent photo.
                    Cursor photoCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken" + " DESC");
                    ArrayList<CastPhoto> photoList = new ArrayList<>();
                    if (photoCursor != null) {
                        // moveToFirst returns false on an empty result, so the do-while body runs
                        // only when at least one row exists.
                        if (photoCursor.moveToFirst()) {
                            do {
                                String photoPath = photoCursor.getString(photoCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                String photoMimeType = photoCursor.getString(photoCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                                String photoName = photoCursor.getString(photoCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                                photoList.add(new CastPhoto(index, photoName, photoPath, photoMimeType));
                                index++;
                            } while (photoCursor.moveToNext());
                        }
                        photoCursor.close();
                    }
                    // AdConfig.castPhotos gets its own copy holding photos only. photoItems receives
                    // the same photos and then has ad placeholders inserted.
                    AdConfig.castPhotos = new ArrayList<>(photoList);
                    photoItems.addAll(photoList);
                    // Must run after photoItems is filled, because placeholder spacing and the
                    // banner choice depend on its size.
                    loadAdsIntoList();
                } catch (Exception ignored) {
                }
            }
            // Independent of bucketId: the title is set whenever a bucket name is supplied.
            if (intent.hasExtra("bucketName")) {
                ActionBar actionBarTitle = getSupportActionBar();
                if (actionBarTitle != null) actionBarTitle.setTitle(intent.getStringExtra("bucketName"));
            }
        }

        // Create the photo list adapter
        photoListAdapter = new CastPhotoListAdapter(this, photoItems);
        // Handle photo clicks
        photoListAdapter.listener = new CastPhotoListAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                selectedPosition = position;
                // Check connection state
                CastSession castSession = null;
                SessionManager sessionManager;
                // A missing CastContext or SessionManager is treated the same as having no
                // session.
                if (castContext != null && (sessionManager = castContext.getSessionManager()) != null)
                    castSession = sessionManager.getCurrentCastSession();
                if (castSession == null) {
                    // With no session the user picks a device first; the result goes to the
                    // callback registered at the end of onCreate.
                    activityResultLauncher.launch(new Intent(PhotoListActivity.this, CastDeviceActivity.class), null);
                    return;
                }
                openCastPhoto(false);
            }
        };

        // Initialize gridlayout
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Reads the adapter's own item list, so it describes exactly what the adapter shows; with
        // 3 spans an ad returns 3 and a photo 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ads take a whole row
                if (photoListAdapter.items.get(position) instanceof AdPlaceholder)
                    return layoutManager.getSpanCount();
                else return 1;
            }
        });
        binding.recPhoto.addItemDecoration(new GridSpacingDecoration(1, 3));
        binding.recPhoto.setLayoutManager(layoutManager);
        binding.recPhoto.setAdapter(photoListAdapter);

        // Receive results from CastDeviceActivity
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback3(this, 2));
    }

    /**
     * Inserts AdPlaceholder items every AdConfig.adInterval photos when ads are enabled, then
     * either hides the banner or fills it. Example with interval 3 and 10 photos: placeholders go
     * in at 3, 7 and 11, giving photos 0-2, ad, photos 3-5, ad, photos 6-8, ad, photo 9.
     */
    public final void loadAdsIntoList() {
        // Check whether ads are enabled
        final SharedPreferences preferences = getSharedPreferences("ad_data", MODE_PRIVATE);
        // Defaults to false, so with no stored value no placeholders are added.
        boolean isAdEnabled = preferences.getBoolean("isAdEnabled", false);

        // Insert ads in photos list
        if (isAdEnabled) {
            // Steps by interval + 1 because each insert shifts later photos one slot right; the
            // bound uses the growing size, so with exactly 9 photos and interval 3 the loop stops
            // at 11 and no ad trails the list.
            for (int i = AdConfig.adInterval; i < photoItems.size(); i += AdConfig.adInterval + 1) {
                photoItems.add(i, new AdPlaceholder());
            }
        }
        // The size here counts inserted placeholders as well as photos; only a list no longer than
        // one interval gets the native ad.
        if (photoItems.size() > AdConfig.adInterval) {
            // Hide the ad banner
            binding.conAdBanner.setVisibility(View.GONE);
        } else {
            // Show native ad
            AdManager.getInstance().showNativeAd(
                    this,
                    binding.admobNative,
                    binding.conAdBanner
            );
        }
    }

    /**
     * True opens CastPhotoActivity at once; false shows an interstitial and opens the viewer only
     * from its onClosed callback, in both cases passing selectedPosition as "position".
     */
    public final void openCastPhoto(boolean adPlayed) {
        if (adPlayed) {
            Intent intent = new Intent(this, CastPhotoActivity.class);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        } else {
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public void onClosed() {
                    Intent intent = new Intent(PhotoListActivity.this, CastPhotoActivity.class);
                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public void onOpened() {
                    AdConfig.onAdOpened(PhotoListActivity.this);
                }
            });
        }
    }

    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        // Called on event of device disconnection
        AdConfig.showToast(this, "Disconnected successfully");
    }

    /**
     * super is not called, so the activity closes only through finish in the ad's onClosed
     * callback.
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
                AdConfig.onAdOpened(PhotoListActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Show cast button in action bar
        getMenuInflater().inflate(R.menu.cast, menu);
        // Binds the menu's custom media route item to a Cast button that opens the device chooser.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /*
         Called for action bar option behavior
         When home button is pressed
          */
        final int itemId = item.getItemId();
        // The up arrow closes this screen directly, without the back-press ad.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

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

    /**
     * Registering in onStart and unregistering in onStop keeps the EventBus subscription balanced;
     * EventBus refuses a second registration of the same subscriber.
     */
    @Override
    public void onStart() {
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

    public static final int defaultValue = 0;
    /**
     * Assigned in onCreate, since AndroidX allows registering for results only before the activity
     * is started; the click listener reads it at tap time, so assigning it last is enough.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Holds both CastPhoto and AdPlaceholder objects, hence Object; created at construction so
     * onCreate can fill it before the adapter is built around it.
     */
    public List<Object> photoItems = new ArrayList<>();

}
