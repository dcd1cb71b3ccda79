package apps.casttv.screenmirroring.chromecast.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.castlist.TvBrandAdapter;
import app.ui.listeners.TvBrandsNavigationCallback;
import app.pellavik.binding.ExecutorSupplier;
import events.DeviceDisconnectedEvent;
import app.ads.AdListener;
import app.pellavik.ads.ListenerHub;
import utils.AdConfig;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.card.MaterialCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * Screen that lists TV brand names from the shared AdConfig.tvBrands list, sorted, with "Other"
 * last. It shows a banner in the layout's ad slots and an interstitial when a brand is tapped.
 * Back leaves through an ad.
 */
public final class TvBrandsActivity extends AppCompatActivity {
    public MenuItem mediaRouteMenuItem;
    public CastContext castContext;
    public CastStateListener castStateListener;
    /**
     * Backing list for the adapter. It is filled once in onCreate with a snapshot of the shared
     * brand list.
     */
    public List<Object> brandList = new ArrayList<>();
    public TvBrandAdapter tvBrandsAdapter;
    public static final int DEFAULT_INDEX = 0;
    public ExecutorSupplier binding;
    public IntroductoryOverlay introOverlay;

    /**
     * Inflates the layout and resolves four required views in a fixed order, throwing a
     * NullPointerException that names the first missing one. It then sets up ads and cast state,
     * fills the shared brand list on first use and binds the brand list to the RecyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        View root = getLayoutInflater().inflate(R.layout.activity_tv_brands, null, false);
        // missingId is set to each view's id before that view is looked up. The exception at the
        // end of onCreate therefore names the first of admobNative, card1, conAdBanner or recTV
        // that is absent from the inflated layout.
        int missingId = R.id.admobNative;
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        if (admobNative != null) {
            missingId = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
            if (card1 != null) {
                missingId = R.id.conAdBanner;
                ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
                if (conAdBanner != null) {
                    missingId = R.id.recTV;
                    RecyclerView recTV = ViewBindings.findChildViewById(root, R.id.recTV);
                    if (recTV != null) {
                        // The binding is built only after all four views were found, so nothing
                        // below sees a partly bound layout.
                        this.binding = new ExecutorSupplier((ConstraintLayout) root, admobNative, card1, conAdBanner, recTV);
                        ActionBar elevationActionBar = getSupportActionBar();
                        if (elevationActionBar != null) {
                            elevationActionBar.setElevation(0.0f);
                        }
                        ActionBar titleActionBar = getSupportActionBar();
                        if (titleActionBar != null) {
                            titleActionBar.setTitle("TV Brands");
                        }
                        ExecutorSupplier contentBinding = this.binding;
                        if (contentBinding != null) {
                            setContentView((ConstraintLayout) contentBinding.ioExecutor);
                            AdManager.getInstance().loadAds(this);
                            AdManager adManager = AdManager.getInstance();
                            ExecutorSupplier adBinding = this.binding;
                            if (adBinding != null) {
                                FrameLayout nativeFrame = (FrameLayout) adBinding.backgroundExecutor;
                                if (adBinding != null) {
                                    adManager.showBanner(this, nativeFrame, (ConstraintLayout) adBinding.decodeExecutor);
                                    // Created here, before onResume and onPause read it. Both of
                                    // those throw if it is still null while castContext is set.
                                    this.castStateListener = new ListenerHub(this, 3);
                                    // onPause and onResume skip all listener handling when this
                                    // field is null.
                                    this.castContext = CastContext.getSharedInstance(this);
                                    List<Object> adapterItems = this.brandList;
                                    // AdConfig.tvBrands is static and shared, so it is seeded only
                                    // while empty. A second visit reuses the entries already
                                    // there, including the "Other" added at the end of the last
                                    // visit.
                                    if (((ArrayList) AdConfig.tvBrands).isEmpty()) {
                                        ((ArrayList) AdConfig.tvBrands).add("SONY Bravia TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Samsung Smart TV");
                                        ((ArrayList) AdConfig.tvBrands).add("LG Smart TV");
                                        ((ArrayList) AdConfig.tvBrands).add("TCL TV");
                                        ((ArrayList) AdConfig.tvBrands).add("SHARP Aquos");
                                        ((ArrayList) AdConfig.tvBrands).add("AOC TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Hisense TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Insignia TV");
                                        ((ArrayList) AdConfig.tvBrands).add("PHILIPS TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Arcelik TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Vestel TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Element TV");
                                        ((ArrayList) AdConfig.tvBrands).add("JVC TV");
                                        ((ArrayList) AdConfig.tvBrands).add("RCA TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Magnavox TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Haier TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Razor Forge TV");
                                        ((ArrayList) AdConfig.tvBrands).add("LeEco");
                                        ((ArrayList) AdConfig.tvBrands).add("Google Nexus");
                                        ((ArrayList) AdConfig.tvBrands).add("Xiaomi Mi Box");
                                        ((ArrayList) AdConfig.tvBrands).add("LMT TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Nvidia Shield");
                                        ((ArrayList) AdConfig.tvBrands).add("LEONE T LifeStick");
                                        ((ArrayList) AdConfig.tvBrands).add("Toshiba TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Sanyo TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Skyworth TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Westinghouse TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Thomson TV");
                                        ((ArrayList) AdConfig.tvBrands).add("BAUHN TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Infomir Magic Box");
                                        ((ArrayList) AdConfig.tvBrands).add("Vodafone TV");
                                        ((ArrayList) AdConfig.tvBrands).add("KAON 4K");
                                        ((ArrayList) AdConfig.tvBrands).add("FreeBox Mini 4K");
                                        ((ArrayList) AdConfig.tvBrands).add("Tsuyata Stick");
                                        ((ArrayList) AdConfig.tvBrands).add("lundl");
                                        ((ArrayList) AdConfig.tvBrands).add("Aconatic");
                                        ((ArrayList) AdConfig.tvBrands).add("Aiwa TV");
                                        ((ArrayList) AdConfig.tvBrands).add("ANAM");
                                        ((ArrayList) AdConfig.tvBrands).add("Anker");
                                        ((ArrayList) AdConfig.tvBrands).add("ASANZO");
                                        ((ArrayList) AdConfig.tvBrands).add("Asus");
                                        ((ArrayList) AdConfig.tvBrands).add("Ayonz");
                                        ((ArrayList) AdConfig.tvBrands).add("BenQ");
                                        ((ArrayList) AdConfig.tvBrands).add("Blaupunkt");
                                        ((ArrayList) AdConfig.tvBrands).add("Casper");
                                        ((ArrayList) AdConfig.tvBrands).add("CG");
                                        ((ArrayList) AdConfig.tvBrands).add("Changhong");
                                        ((ArrayList) AdConfig.tvBrands).add("Chimei");
                                        ((ArrayList) AdConfig.tvBrands).add("CHiQ");
                                        ((ArrayList) AdConfig.tvBrands).add("Condor");
                                        ((ArrayList) AdConfig.tvBrands).add("Dish TV");
                                        ((ArrayList) AdConfig.tvBrands).add("Eko");
                                        ((ArrayList) AdConfig.tvBrands).add("Elsys");
                                        ((ArrayList) AdConfig.tvBrands).add("Ematic");
                                        ((ArrayList) AdConfig.tvBrands).add("ENTV");
                                        ((ArrayList) AdConfig.tvBrands).add("EPSON");
                                        ((ArrayList) AdConfig.tvBrands).add("ESTLA");
                                        ((ArrayList) AdConfig.tvBrands).add("Foxcom");
                                        ((ArrayList) AdConfig.tvBrands).add("FPT Play");
                                        ((ArrayList) AdConfig.tvBrands).add("Funai");
                                        ((ArrayList) AdConfig.tvBrands).add("Globe Telecom");
                                        ((ArrayList) AdConfig.tvBrands).add("Haier");
                                        ((ArrayList) AdConfig.tvBrands).add("Hansung");
                                        ((ArrayList) AdConfig.tvBrands).add("Hisense");
                                        ((ArrayList) AdConfig.tvBrands).add("HORIZON");
                                        ((ArrayList) AdConfig.tvBrands).add("iFFalcon");
                                        ((ArrayList) AdConfig.tvBrands).add("Infinix");
                                        ((ArrayList) AdConfig.tvBrands).add("Iriver");
                                        ((ArrayList) AdConfig.tvBrands).add("Itel");
                                        ((ArrayList) AdConfig.tvBrands).add("JBL");
                                        ((ArrayList) AdConfig.tvBrands).add("JVC");
                                        ((ArrayList) AdConfig.tvBrands).add("KIVI");
                                        ((ArrayList) AdConfig.tvBrands).add("KODAK");
                                        ((ArrayList) AdConfig.tvBrands).add("Kogan");
                                        ((ArrayList) AdConfig.tvBrands).add("KOODA");
                                        ((ArrayList) AdConfig.tvBrands).add("Linsar");
                                        ((ArrayList) AdConfig.tvBrands).add("Llyod");
                                        ((ArrayList) AdConfig.tvBrands).add("LUCOMS");
                                        ((ArrayList) AdConfig.tvBrands).add("Marcel");
                                        ((ArrayList) AdConfig.tvBrands).add("MarQ");
                                        ((ArrayList) AdConfig.tvBrands).add("Mediabox");
                                        ((ArrayList) AdConfig.tvBrands).add("Micromax");
                                        ((ArrayList) AdConfig.tvBrands).add("Motorola");
                                        ((ArrayList) AdConfig.tvBrands).add("MyBox");
                                        ((ArrayList) AdConfig.tvBrands).add("Nokia");
                                        ((ArrayList) AdConfig.tvBrands).add("OnePlus");
                                        ((ArrayList) AdConfig.tvBrands).add("Orange");
                                        ((ArrayList) AdConfig.tvBrands).add("Panasonic");
                                        ((ArrayList) AdConfig.tvBrands).add("PIXELA");
                                        ((ArrayList) AdConfig.tvBrands).add("Polaroid");
                                        ((ArrayList) AdConfig.tvBrands).add("PRISM Korea");
                                        ((ArrayList) AdConfig.tvBrands).add("RCA");
                                        ((ArrayList) AdConfig.tvBrands).add("RFL Electronics");
                                        ((ArrayList) AdConfig.tvBrands).add("Robi Axiata");
                                        ((ArrayList) AdConfig.tvBrands).add("Sceptre");
                                        ((ArrayList) AdConfig.tvBrands).add("Seiki");
                                        ((ArrayList) AdConfig.tvBrands).add("SFR");
                                        ((ArrayList) AdConfig.tvBrands).add("SMARTEVER");
                                        ((ArrayList) AdConfig.tvBrands).add("SONIQ Australia");
                                        ((ArrayList) AdConfig.tvBrands).add("Syinix");
                                        ((ArrayList) AdConfig.tvBrands).add("Telekom Malaysia");
                                        ((ArrayList) AdConfig.tvBrands).add("Tempo");
                                        ((ArrayList) AdConfig.tvBrands).add("theham");
                                        ((ArrayList) AdConfig.tvBrands).add("TPV (Philips EMEA)");
                                        ((ArrayList) AdConfig.tvBrands).add("Truvii");
                                        ((ArrayList) AdConfig.tvBrands).add("Turbo-X");
                                        ((ArrayList) AdConfig.tvBrands).add("UMAX");
                                        ((ArrayList) AdConfig.tvBrands).add("Videostrong");
                                        ((ArrayList) AdConfig.tvBrands).add("VinSmart");
                                        ((ArrayList) AdConfig.tvBrands).add("VU Television");
                                        ((ArrayList) AdConfig.tvBrands).add("Witooth");
                                        ((ArrayList) AdConfig.tvBrands).add("XGIMI Technology");
                                        ((ArrayList) AdConfig.tvBrands).add("ATVIO");
                                        ((ArrayList) AdConfig.tvBrands).add("InFocus");
                                        ((ArrayList) AdConfig.tvBrands).add("Element");
                                        ((ArrayList) AdConfig.tvBrands).add("Hitachi");
                                        ((ArrayList) AdConfig.tvBrands).add("Onn");
                                        ((ArrayList) AdConfig.tvBrands).add("Daewoo");
                                        ((ArrayList) AdConfig.tvBrands).add("Kalley");
                                        ((ArrayList) AdConfig.tvBrands).add("Ecostar");
                                        ((ArrayList) AdConfig.tvBrands).add("Coocaa");
                                        ((ArrayList) AdConfig.tvBrands).add("Hathway");
                                        ((ArrayList) AdConfig.tvBrands).add("HQ");
                                        ((ArrayList) AdConfig.tvBrands).add("Konka");
                                        ((ArrayList) AdConfig.tvBrands).add("Premier");
                                        ((ArrayList) AdConfig.tvBrands).add("Riviera");
                                        ((ArrayList) AdConfig.tvBrands).add("EON Smart Box");
                                        ((ArrayList) AdConfig.tvBrands).add("B UHD");
                                        ((ArrayList) AdConfig.tvBrands).add("Artel");
                                        ((ArrayList) AdConfig.tvBrands).add("Metz");
                                        ((ArrayList) AdConfig.tvBrands).add("Orient");
                                        ((ArrayList) AdConfig.tvBrands).add("Mystery");
                                        ((ArrayList) AdConfig.tvBrands).add("ELENBERG");
                                        ((ArrayList) AdConfig.tvBrands).add("Prpqtiain");
                                        ((ArrayList) AdConfig.tvBrands).add("Prestigio");
                                        ((ArrayList) AdConfig.tvBrands).add("TIM Vision Box");
                                        ((ArrayList) AdConfig.tvBrands).add("Philco");
                                        ((ArrayList) AdConfig.tvBrands).add("Hi Level");
                                        ((ArrayList) AdConfig.tvBrands).add("Ghia");
                                        ((ArrayList) AdConfig.tvBrands).add("Iris");
                                        ((ArrayList) AdConfig.tvBrands).add("Prestiz");
                                        ((ArrayList) AdConfig.tvBrands).add("Axen");
                                        ((ArrayList) AdConfig.tvBrands).add("Noblex");
                                        ((ArrayList) AdConfig.tvBrands).add("Indurama");
                                        ((ArrayList) AdConfig.tvBrands).add("Stream");
                                        ((ArrayList) AdConfig.tvBrands).add("Onida");
                                        ((ArrayList) AdConfig.tvBrands).add("Sinotec");
                                        ((ArrayList) AdConfig.tvBrands).add("Polytron");
                                        ((ArrayList) AdConfig.tvBrands).add("QAAIN/IA");
                                        ((ArrayList) AdConfig.tvBrands).add("Sansui");
                                        ((ArrayList) AdConfig.tvBrands).add("RealMe");
                                    }
                                    List<String> brands = AdConfig.tvBrands;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brands, "<this>");
                                    // The shared list outlives this screen; keep a single "Other" entry at its end
                                    ((ArrayList) brands).remove("Other");
                                    // Sorting uses String's natural, case-sensitive order, so
                                    // capitalised names come first: "ASANZO" sorts before
                                    // "Aconatic", and "iFFalcon", "lundl" and "theham" land last.
                                    // Lists of zero or one entry skip the sort.
                                    if (((ArrayList) brands).size() > 1) {
                                        Collections.sort(brands);
                                    }
                                    ((ArrayList) AdConfig.tvBrands).add("Other");
                                    ((ArrayList) adapterItems).addAll(AdConfig.tvBrands);
                                    TvBrandAdapter adapter = new TvBrandAdapter(this, brandList);
                                    tvBrandsAdapter = adapter;
                                    TvBrandAdapter.TvBrandClickListener tvBrandClickListener = new TvBrandAdapter.TvBrandClickListener() {
                                        @Override
                                        public void onTvBrandClick(String tvBrand) {
                                            TvBrandsActivity activity = TvBrandsActivity.this;
                                            // Every brand row leads to the same interstitial
                                            // request. What happens after the ad is decided by
                                            // TvBrandsNavigationCallback, which is given this activity.
                                            AdManager.getInstance().showInterstitial(activity, new TvBrandsNavigationCallback(activity));
                                        }
                                    };
                                    Objects.requireNonNull(adapter);
                                    // The click listener is set before the adapter is attached to
                                    // the RecyclerView below, so rows exist only once the adapter
                                    // already has a listener.
                                    adapter.listener = tvBrandClickListener;
                                    ExecutorSupplier listBinding = this.binding;
                                    if (listBinding != null) {
                                        RecyclerView recyclerView = (RecyclerView) listBinding.scheduledExecutor;
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                        TvBrandAdapter currentAdapter = this.tvBrandsAdapter;
                                        if (currentAdapter != null) {
                                            recyclerView.setAdapter(currentAdapter);
                                            // This return is the only normal way out of onCreate.
                                            // Every other path ends in a throw.
                                            return;
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvBrandsAdapter");
                                            throw null;
                                        }
                                    }
                                }
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The view named is the one whose
        // id missingId held when the chain stopped.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The event's contents are not read. Any DeviceDisconnectedEvent yields the same fixed toast.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here. The screen closes only when the ad listener's onClosed
        // runs, and onOpened only reports the ad to AdConfig.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onOpened() {
                AdConfig.onAdOpened(TvBrandsActivity.this);
            }

            @Override
            public void onClosed() {
                TvBrandsActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is inflated into the instance passed in, and true is always returned, so the
        // menu is always shown.
        kotlin.jvm.internal.Intrinsics.checkNotNull(menu);
        menuInflater.inflate(R.menu.cast, menu);
        // The returned item is kept in mediaRouteMenuItem. It is null until the options menu has
        // been created.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The home item finishes directly, without the back-press ad that onBackPressed shows.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Paired with onResume: both hand the same castStateListener instance to castContext, once in
     * each direction. Replacing the field between the two calls would break that pairing.
     */
    @Override
    public void onPause() {
        super.onPause();
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener castStateListener = this.castStateListener;
            if (castStateListener != null) {
                castContext.removeCastStateListener(castStateListener);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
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
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    /**
     * Paired with onStop, which passes this same activity to the same object. Keep the two calls
     * symmetric.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
