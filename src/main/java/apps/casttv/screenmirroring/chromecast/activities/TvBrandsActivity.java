/*
 * Shows a vertical list of TV brand names for the user to pick from, with a banner ad slot and a
 * cast button in the action bar. onCreate finds the required views, builds the list from a shared
 * static list in AdConfig that is seeded once and then kept sorted with "Other" last, and wires
 * row taps to an interstitial request. The cast state listener is attached only between onResume
 * and onPause, and the EventBus subscription only between onStart and onStop. Back presses go
 * through a back-press ad, and the screen finishes only when that ad reports it has closed.
 */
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
 * Most fields are public and filled in onCreate. castContext and castStateListener are null until
 * onCreate gets past its view lookups, and the lifecycle methods below check both before use.
 */
public final class TvBrandsActivity extends AppCompatActivity {
    /**
     * Holds the cast route item returned by CastButtonFactory when the options menu is built; it
     * stays null until onCreateOptionsMenu runs.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Set from CastContext.getSharedInstance in onCreate; onResume and onPause skip listener work
     * while it is still null.
     */
    public CastContext castContext;
    /**
     * Created once in onCreate and then added in onResume and removed in onPause, so it is
     * registered only while the screen is in the foreground.
     */
    public CastStateListener castStateListener;
    /**
     * Per-instance copy of the shared brand names that the adapter is built on. It is filled once
     * in onCreate, so later edits to AdConfig.tvBrands do not show up in an open screen.
     */
    public List<Object> brandList = new ArrayList<>();
    public TvBrandAdapter tvBrandsAdapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * View holder made in onCreate from the five looked-up views. Its fields are read back below
     * and cast to the view types the layout needs.
     */
    public ExecutorSupplier binding;
    public IntroductoryOverlay introOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so every action bar
        // call here and below is guarded.
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Inflated with no parent and not attached; the root is attached later through
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_tv_brands, null, false);
        // missingId always holds the ID being looked up. If a lookup returns null, the nested ifs
        // fall through to the throw at the end with that ID. For example, if admobNative is found
        // but card1 is not, missingId is R.id.card1 and the message names that resource.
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
                        // Reached only when all four child views were found, so the holder never
                        // carries a null view.
                        this.binding = new ExecutorSupplier((ConstraintLayout) root, admobNative, card1, conAdBanner, recTV);
                        ActionBar elevationActionBar = getSupportActionBar();
                        if (elevationActionBar != null) {
                            // Zero elevation drops the action bar's shadow so it sits flat on the
                            // content below.
                            elevationActionBar.setElevation(0.0f);
                        }
                        ActionBar titleActionBar = getSupportActionBar();
                        if (titleActionBar != null) {
                            titleActionBar.setTitle("TV Brands");
                        }
                        ExecutorSupplier contentBinding = this.binding;
                        if (contentBinding != null) {
                            // The holder's ioExecutor field is cast to ConstraintLayout and used
                            // as the whole screen's content.
                            setContentView((ConstraintLayout) contentBinding.ioExecutor);
                            // loadAds is called on the singleton before showBanner uses the same
                            // instance with the ad views below.
                            AdManager.getInstance().loadAds(this);
                            AdManager adManager = AdManager.getInstance();
                            ExecutorSupplier adBinding = this.binding;
                            if (adBinding != null) {
                                // backgroundExecutor is read as the FrameLayout and decodeExecutor
                                // as the ConstraintLayout that showBanner receives.
                                FrameLayout nativeFrame = (FrameLayout) adBinding.backgroundExecutor;
                                if (adBinding != null) {
                                    adManager.showBanner(this, nativeFrame, (ConstraintLayout) adBinding.decodeExecutor);
                                    // The listener is built before castContext is set. Once
                                    // onCreate gets this far, both are non-null for onResume and
                                    // onPause.
                                    this.castStateListener = new ListenerHub(this, 3);
                                    this.castContext = CastContext.getSharedInstance(this);
                                    // adapterItems is the same object as brandList, so the addAll
                                    // further down fills the list that the adapter receives.
                                    List<Object> adapterItems = this.brandList;
                                    // AdConfig.tvBrands is static and shared, so the 151 names
                                    // below are added only when it is empty, typically on the
                                    // first creation in a process. On later creations the list
                                    // already holds its sorted names plus "Other", and is only
                                    // re-sorted.
                                    if (AdConfig.tvBrands.isEmpty()) {
                                        AdConfig.tvBrands.add("SONY Bravia TV");
                                        AdConfig.tvBrands.add("Samsung Smart TV");
                                        AdConfig.tvBrands.add("LG Smart TV");
                                        AdConfig.tvBrands.add("TCL TV");
                                        AdConfig.tvBrands.add("SHARP Aquos");
                                        AdConfig.tvBrands.add("AOC TV");
                                        AdConfig.tvBrands.add("Hisense TV");
                                        AdConfig.tvBrands.add("Insignia TV");
                                        AdConfig.tvBrands.add("PHILIPS TV");
                                        AdConfig.tvBrands.add("Arcelik TV");
                                        AdConfig.tvBrands.add("Vestel TV");
                                        AdConfig.tvBrands.add("Element TV");
                                        AdConfig.tvBrands.add("JVC TV");
                                        AdConfig.tvBrands.add("RCA TV");
                                        AdConfig.tvBrands.add("Magnavox TV");
                                        AdConfig.tvBrands.add("Haier TV");
                                        AdConfig.tvBrands.add("Razor Forge TV");
                                        AdConfig.tvBrands.add("LeEco");
                                        AdConfig.tvBrands.add("Google Nexus");
                                        AdConfig.tvBrands.add("Xiaomi Mi Box");
                                        AdConfig.tvBrands.add("LMT TV");
                                        AdConfig.tvBrands.add("Nvidia Shield");
                                        AdConfig.tvBrands.add("LEONE T LifeStick");
                                        AdConfig.tvBrands.add("Toshiba TV");
                                        AdConfig.tvBrands.add("Sanyo TV");
                                        AdConfig.tvBrands.add("Skyworth TV");
                                        AdConfig.tvBrands.add("Westinghouse TV");
                                        AdConfig.tvBrands.add("Thomson TV");
                                        AdConfig.tvBrands.add("BAUHN TV");
                                        AdConfig.tvBrands.add("Infomir Magic Box");
                                        AdConfig.tvBrands.add("Vodafone TV");
                                        AdConfig.tvBrands.add("KAON 4K");
                                        AdConfig.tvBrands.add("FreeBox Mini 4K");
                                        AdConfig.tvBrands.add("Tsuyata Stick");
                                        AdConfig.tvBrands.add("lundl");
                                        AdConfig.tvBrands.add("Aconatic");
                                        AdConfig.tvBrands.add("Aiwa TV");
                                        AdConfig.tvBrands.add("ANAM");
                                        AdConfig.tvBrands.add("Anker");
                                        AdConfig.tvBrands.add("ASANZO");
                                        AdConfig.tvBrands.add("Asus");
                                        AdConfig.tvBrands.add("Ayonz");
                                        AdConfig.tvBrands.add("BenQ");
                                        AdConfig.tvBrands.add("Blaupunkt");
                                        AdConfig.tvBrands.add("Casper");
                                        AdConfig.tvBrands.add("CG");
                                        AdConfig.tvBrands.add("Changhong");
                                        AdConfig.tvBrands.add("Chimei");
                                        AdConfig.tvBrands.add("CHiQ");
                                        AdConfig.tvBrands.add("Condor");
                                        AdConfig.tvBrands.add("Dish TV");
                                        AdConfig.tvBrands.add("Eko");
                                        AdConfig.tvBrands.add("Elsys");
                                        AdConfig.tvBrands.add("Ematic");
                                        AdConfig.tvBrands.add("ENTV");
                                        AdConfig.tvBrands.add("EPSON");
                                        AdConfig.tvBrands.add("ESTLA");
                                        AdConfig.tvBrands.add("Foxcom");
                                        AdConfig.tvBrands.add("FPT Play");
                                        AdConfig.tvBrands.add("Funai");
                                        AdConfig.tvBrands.add("Globe Telecom");
                                        AdConfig.tvBrands.add("Haier");
                                        AdConfig.tvBrands.add("Hansung");
                                        AdConfig.tvBrands.add("Hisense");
                                        AdConfig.tvBrands.add("HORIZON");
                                        AdConfig.tvBrands.add("iFFalcon");
                                        AdConfig.tvBrands.add("Infinix");
                                        AdConfig.tvBrands.add("Iriver");
                                        AdConfig.tvBrands.add("Itel");
                                        AdConfig.tvBrands.add("JBL");
                                        AdConfig.tvBrands.add("JVC");
                                        AdConfig.tvBrands.add("KIVI");
                                        AdConfig.tvBrands.add("KODAK");
                                        AdConfig.tvBrands.add("Kogan");
                                        AdConfig.tvBrands.add("KOODA");
                                        AdConfig.tvBrands.add("Linsar");
                                        AdConfig.tvBrands.add("Llyod");
                                        AdConfig.tvBrands.add("LUCOMS");
                                        AdConfig.tvBrands.add("Marcel");
                                        AdConfig.tvBrands.add("MarQ");
                                        AdConfig.tvBrands.add("Mediabox");
                                        AdConfig.tvBrands.add("Micromax");
                                        AdConfig.tvBrands.add("Motorola");
                                        AdConfig.tvBrands.add("MyBox");
                                        AdConfig.tvBrands.add("Nokia");
                                        AdConfig.tvBrands.add("OnePlus");
                                        AdConfig.tvBrands.add("Orange");
                                        AdConfig.tvBrands.add("Panasonic");
                                        AdConfig.tvBrands.add("PIXELA");
                                        AdConfig.tvBrands.add("Polaroid");
                                        AdConfig.tvBrands.add("PRISM Korea");
                                        AdConfig.tvBrands.add("RCA");
                                        AdConfig.tvBrands.add("RFL Electronics");
                                        AdConfig.tvBrands.add("Robi Axiata");
                                        AdConfig.tvBrands.add("Sceptre");
                                        AdConfig.tvBrands.add("Seiki");
                                        AdConfig.tvBrands.add("SFR");
                                        AdConfig.tvBrands.add("SMARTEVER");
                                        AdConfig.tvBrands.add("SONIQ Australia");
                                        AdConfig.tvBrands.add("Syinix");
                                        AdConfig.tvBrands.add("Telekom Malaysia");
                                        AdConfig.tvBrands.add("Tempo");
                                        AdConfig.tvBrands.add("theham");
                                        AdConfig.tvBrands.add("TPV (Philips EMEA)");
                                        AdConfig.tvBrands.add("Truvii");
                                        AdConfig.tvBrands.add("Turbo-X");
                                        AdConfig.tvBrands.add("UMAX");
                                        AdConfig.tvBrands.add("Videostrong");
                                        AdConfig.tvBrands.add("VinSmart");
                                        AdConfig.tvBrands.add("VU Television");
                                        AdConfig.tvBrands.add("Witooth");
                                        AdConfig.tvBrands.add("XGIMI Technology");
                                        AdConfig.tvBrands.add("ATVIO");
                                        AdConfig.tvBrands.add("InFocus");
                                        AdConfig.tvBrands.add("Element");
                                        AdConfig.tvBrands.add("Hitachi");
                                        AdConfig.tvBrands.add("Onn");
                                        AdConfig.tvBrands.add("Daewoo");
                                        AdConfig.tvBrands.add("Kalley");
                                        AdConfig.tvBrands.add("Ecostar");
                                        AdConfig.tvBrands.add("Coocaa");
                                        AdConfig.tvBrands.add("Hathway");
                                        AdConfig.tvBrands.add("HQ");
                                        AdConfig.tvBrands.add("Konka");
                                        AdConfig.tvBrands.add("Premier");
                                        AdConfig.tvBrands.add("Riviera");
                                        AdConfig.tvBrands.add("EON Smart Box");
                                        AdConfig.tvBrands.add("B UHD");
                                        AdConfig.tvBrands.add("Artel");
                                        AdConfig.tvBrands.add("Metz");
                                        AdConfig.tvBrands.add("Orient");
                                        AdConfig.tvBrands.add("Mystery");
                                        AdConfig.tvBrands.add("ELENBERG");
                                        AdConfig.tvBrands.add("Prpqtiain");
                                        AdConfig.tvBrands.add("Prestigio");
                                        AdConfig.tvBrands.add("TIM Vision Box");
                                        AdConfig.tvBrands.add("Philco");
                                        AdConfig.tvBrands.add("Hi Level");
                                        AdConfig.tvBrands.add("Ghia");
                                        AdConfig.tvBrands.add("Iris");
                                        AdConfig.tvBrands.add("Prestiz");
                                        AdConfig.tvBrands.add("Axen");
                                        AdConfig.tvBrands.add("Noblex");
                                        AdConfig.tvBrands.add("Indurama");
                                        AdConfig.tvBrands.add("Stream");
                                        AdConfig.tvBrands.add("Onida");
                                        AdConfig.tvBrands.add("Sinotec");
                                        AdConfig.tvBrands.add("Polytron");
                                        AdConfig.tvBrands.add("QAAIN/IA");
                                        AdConfig.tvBrands.add("Sansui");
                                        AdConfig.tvBrands.add("RealMe");
                                    }
                                    // brands is another reference to the shared list, not a copy,
                                    // so the remove, sort and add below change AdConfig.tvBrands
                                    // itself.
                                    List<String> brands = AdConfig.tvBrands;
                                    // Throws a NullPointerException if the shared list is null,
                                    // before any list call is made.
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brands, "<this>");
                                    // The shared list outlives this screen; keep a single "Other" entry at its end
                                    brands.remove("Other");
                                    // Sorting uses String's natural, case-sensitive order, so
                                    // capitalised names come first: "ASANZO" sorts before
                                    // "Aconatic", and "iFFalcon", "lundl" and "theham" land last.
                                    // Lists of zero or one entry skip the sort.
                                    if (brands.size() > 1) {
                                        Collections.sort(brands);
                                    }
                                    // Added after the sort so it lands last. Worked count: on
                                    // first creation the list holds 151 names, the remove finds
                                    // nothing, and this brings it to 152. On a second creation the
                                    // list starts at 152, the remove takes it to 151, and this
                                    // brings it back to 152.
                                    AdConfig.tvBrands.add("Other");
                                    // Copies the current references into this screen's list in
                                    // their sorted order, with "Other" as the final row.
                                    adapterItems.addAll(AdConfig.tvBrands);
                                    // The adapter is given brandList itself, so its rows follow
                                    // that list's order.
                                    TvBrandAdapter adapter = new TvBrandAdapter(this, brandList);
                                    tvBrandsAdapter = adapter;
                                    // The click handler is built after the adapter and stored in
                                    // its listener field before the adapter is attached to the
                                    // RecyclerView, so a row can only be tapped once a handler is
                                    // in place.
                                    TvBrandAdapter.TvBrandClickListener tvBrandClickListener = new TvBrandAdapter.TvBrandClickListener() {
                                        @Override
                                        public void onTvBrandClick(String tvBrand) {
                                            // The outer activity is captured so that both the ad
                                            // request and the callback receive this screen.
                                            TvBrandsActivity activity = TvBrandsActivity.this;
                                            // Every brand row leads to the same interstitial
                                            // request. What happens after the ad is decided by
                                            // TvBrandsNavigationCallback, which is given this activity.
                                            AdManager.getInstance().showInterstitial(activity, new TvBrandsNavigationCallback(activity));
                                        }
                                    };
                                    // Throws a NullPointerException if the adapter is null, before
                                    // its listener field is written.
                                    Objects.requireNonNull(adapter);
                                    adapter.listener = tvBrandClickListener;
                                    ExecutorSupplier listBinding = this.binding;
                                    if (listBinding != null) {
                                        // scheduledExecutor is the field that holds the
                                        // RecyclerView.
                                        RecyclerView recyclerView = (RecyclerView) listBinding.scheduledExecutor;
                                        // A vertical, non-reversed linear layout puts the first
                                        // sorted brand at the top and "Other" at the bottom.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                        TvBrandAdapter currentAdapter = this.tvBrandsAdapter;
                                        if (currentAdapter != null) {
                                            recyclerView.setAdapter(currentAdapter);
                                            // This is the only normal way out of onCreate; every
                                            // other path ends in a throw.
                                            return;
                                        } else {
                                            // The Kotlin runtime call throws an
                                            // UninitializedPropertyAccessException naming the
                                            // field. The throw null that follows only gives Java a
                                            // statement that cannot complete.
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvBrandsAdapter");
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // Both binding guards throw the same uninitialized-property error if
                            // the holder read back is null.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the message
        // point at the exact view missing from activity_tv_brands.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * EventBus calls this only while the activity is registered, which is between onStart and
     * onStop. A disconnect posted while the screen is stopped therefore shows no toast here.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        // Throws a NullPointerException right away if EventBus passes a null event.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so a back press does not close the screen by itself.
        // The screen finishes only when the ad listener's onClosed runs.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onOpened() {
                // onOpened hands the activity to AdConfig.onAdOpened; it does not close the
                // screen.
                AdConfig.onAdOpened(TvBrandsActivity.this);
            }

            @Override
            public void onClosed() {
                // Finishing from onClosed means the screen goes away only after the back-press ad
                // has been dismissed.
                TvBrandsActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Kotlin's checkNotNull throws a NullPointerException before inflation if the menu is
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(menu);
        menuInflater.inflate(R.menu.cast, menu);
        // The cast menu resource must contain media_route_menu_item_custom. CastButtonFactory
        // wires that item to the shared cast route picker, and the returned item is kept in the
        // field.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The home ID is the up arrow enabled in onCreate. It finishes straight away without the
        // back-press ad, unlike onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            // Any other item goes to the superclass, and its result is returned unchanged.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        CastContext castContext = this.castContext;
        // castContext is null only if onCreate never reached its assignment, so the listener is
        // then neither added nor removed. Add and remove stay paired across resume and pause.
        if (castContext != null) {
            CastStateListener castStateListener = this.castStateListener;
            if (castStateListener != null) {
                castContext.removeCastStateListener(castStateListener);
            } else {
                // castStateListener is assigned before castContext in onCreate, so this branch
                // runs only if a non-null context exists without its listener.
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
                // Registering on every resume and removing on every pause keeps at most one
                // registration of this listener at a time.
                castContext.addCastStateListener(castStateListener);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice. Pairing this with the unregister
        // in onStop keeps exactly one registration per start. Registration also needs at least one
        // @Subscribe method, which deviceDisconnected provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop keeps EventBus from holding this activity after it leaves the
        // screen, and allows onStart to register again without error.
        EventBus.getDefault().unregister(this);
    }
}
