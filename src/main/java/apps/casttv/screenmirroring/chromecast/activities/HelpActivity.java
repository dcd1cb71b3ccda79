/*
 * Shows a help screen with seven tappable sections, a native ad frame and a banner container, and
 * keeps a cast button and cast state listener in step with the activity lifecycle. onCreate finds
 * every required view, builds the binding and sets it as content, asks the shared AdManager for a
 * native ad, creates the cast state listener and CastContext, and gives each section its own click
 * listener. The lifecycle methods work in pairs: onResume and onPause add and remove the cast
 * state listener on the shared CastContext, and onStart and onStop register and unregister the
 * activity on the default EventBus, so the disconnect handler shows its toast only while the
 * activity is started. Back goes through an interstitial and finishes only when that ad reports it
 * closed, while the Up arrow finishes at once. The options menu holds a cast button set up by the
 * Cast framework.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.ads.AdListener;
import app.pellavik.binding.ActivityHelpBinding;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.ActionButtonListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ActivityListener;
import app.ui.listeners.CastClickListener;
import app.ui.listeners.ControlClickListener;
import app.ui.listeners.MultiClickListener;
import utils.AdConfig;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * Keeps the binding, Cast objects and listener in fields because onCreate creates them and later
 * lifecycle callbacks and the menu code read them.
 */
public final class HelpActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate builds it. Every read in this class goes through a null check that
     * throws UninitializedPropertyAccessException naming "binding", so a read before onCreate
     * fails loudly rather than with a bare NullPointerException.
     */
    public ActivityHelpBinding binding;
    /**
     * Set in onCreate from the shared Cast instance. onPause and onResume skip all Cast work while
     * it is still null.
     */
    public CastContext castContext;
    /**
     * Filled by onCreateOptionsMenu with the menu item that CastButtonFactory turned into a cast
     * button.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Assigned in onCreate one line before castContext. So whenever castContext is non-null this
     * field is set too, and the throwing branches in onPause and onResume are not reached through
     * the normal onCreate path.
     */
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;

    /**
     * Builds the whole screen in one pass, in this order: action bar, view lookup, binding,
     * content, ads, Cast objects and click listeners. It ends either at the early return after the
     * last listener or at the throw for a missing view, and nothing is shown before every view has
     * been found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme supplies no action bar, so each use is
        // guarded. The Up arrow turned on here arrives in onOptionsItemSelected as
        // android.R.id.home.
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Bind the inflated layout; a missing view aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // missingId is updated before each lookup so that, on failure, it holds the ID of the view that
        // was not found. Keep that order if views are added or reordered.
        int missingId = R.id.admobNative;
        // findChildViewById searches below root and returns null when the ID is absent. Each
        // non-null result opens the next lookup, so the 31 required views (admobNative, card1,
        // conAdBanner, seven consLay, seven img, seven txt, seven txtD) nest 31 levels deep.
        FrameLayout admobNative = ViewBindings.findChildViewById(root, R.id.admobNative);
        if (admobNative != null) {
            missingId = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
            if (card1 != null) {
                missingId = R.id.conAdBanner;
                ConstraintLayout conAdBanner = ViewBindings.findChildViewById(root, R.id.conAdBanner);
                if (conAdBanner != null) {
                    missingId = R.id.consLay1;
                    ConstraintLayout consLay1 = ViewBindings.findChildViewById(root, R.id.consLay1);
                    if (consLay1 != null) {
                        missingId = R.id.consLay2;
                        ConstraintLayout consLay2 = ViewBindings.findChildViewById(root, R.id.consLay2);
                        if (consLay2 != null) {
                            missingId = R.id.consLay3;
                            ConstraintLayout consLay3 = ViewBindings.findChildViewById(root, R.id.consLay3);
                            if (consLay3 != null) {
                                missingId = R.id.consLay4;
                                ConstraintLayout consLay4 = ViewBindings.findChildViewById(root, R.id.consLay4);
                                if (consLay4 != null) {
                                    missingId = R.id.consLay5;
                                    ConstraintLayout consLay5 = ViewBindings.findChildViewById(root, R.id.consLay5);
                                    if (consLay5 != null) {
                                        missingId = R.id.consLay6;
                                        ConstraintLayout consLay6 = ViewBindings.findChildViewById(root, R.id.consLay6);
                                        if (consLay6 != null) {
                                            missingId = R.id.consLay7;
                                            ConstraintLayout consLay7 = ViewBindings.findChildViewById(root, R.id.consLay7);
                                            if (consLay7 != null) {
                                                missingId = R.id.img1;
                                                ImageView img1 = ViewBindings.findChildViewById(root, R.id.img1);
                                                if (img1 != null) {
                                                    missingId = R.id.img2;
                                                    ImageView img2 = ViewBindings.findChildViewById(root, R.id.img2);
                                                    if (img2 != null) {
                                                        missingId = R.id.img3;
                                                        ImageView img3 = ViewBindings.findChildViewById(root, R.id.img3);
                                                        if (img3 != null) {
                                                            missingId = R.id.img4;
                                                            ImageView img4 = ViewBindings.findChildViewById(root, R.id.img4);
                                                            if (img4 != null) {
                                                                missingId = R.id.img5;
                                                                ImageView img5 = ViewBindings.findChildViewById(root, R.id.img5);
                                                                if (img5 != null) {
                                                                    missingId = R.id.img6;
                                                                    ImageView img6 = ViewBindings.findChildViewById(root, R.id.img6);
                                                                    if (img6 != null) {
                                                                        missingId = R.id.img7;
                                                                        ImageView img7 = ViewBindings.findChildViewById(root, R.id.img7);
                                                                        if (img7 != null) {
                                                                            missingId = R.id.txt1;
                                                                            TextView txt1 = ViewBindings.findChildViewById(root, R.id.txt1);
                                                                            if (txt1 != null) {
                                                                                missingId = R.id.txt2;
                                                                                TextView txt2 = ViewBindings.findChildViewById(root, R.id.txt2);
                                                                                if (txt2 != null) {
                                                                                    missingId = R.id.txt3;
                                                                                    TextView txt3 = ViewBindings.findChildViewById(root, R.id.txt3);
                                                                                    if (txt3 != null) {
                                                                                        missingId = R.id.txt4;
                                                                                        TextView txt4 = ViewBindings.findChildViewById(root, R.id.txt4);
                                                                                        if (txt4 != null) {
                                                                                            missingId = R.id.txt5;
                                                                                            TextView txt5 = ViewBindings.findChildViewById(root, R.id.txt5);
                                                                                            if (txt5 != null) {
                                                                                                missingId = R.id.txt6;
                                                                                                TextView txt6 = ViewBindings.findChildViewById(root, R.id.txt6);
                                                                                                if (txt6 != null) {
                                                                                                    missingId = R.id.txt7;
                                                                                                    TextView txt7 = ViewBindings.findChildViewById(root, R.id.txt7);
                                                                                                    if (txt7 != null) {
                                                                                                        missingId = R.id.txtD1;
                                                                                                        TextView txtD1 = ViewBindings.findChildViewById(root, R.id.txtD1);
                                                                                                        if (txtD1 != null) {
                                                                                                            missingId = R.id.txtD2;
                                                                                                            TextView txtD2 = ViewBindings.findChildViewById(root, R.id.txtD2);
                                                                                                            if (txtD2 != null) {
                                                                                                                missingId = R.id.txtD3;
                                                                                                                TextView txtD3 = ViewBindings.findChildViewById(root, R.id.txtD3);
                                                                                                                if (txtD3 != null) {
                                                                                                                    missingId = R.id.txtD4;
                                                                                                                    TextView txtD4 = ViewBindings.findChildViewById(root, R.id.txtD4);
                                                                                                                    if (txtD4 != null) {
                                                                                                                        missingId = R.id.txtD5;
                                                                                                                        TextView txtD5 = ViewBindings.findChildViewById(root, R.id.txtD5);
                                                                                                                        if (txtD5 != null) {
                                                                                                                            missingId = R.id.txtD6;
                                                                                                                            TextView txtD6 = ViewBindings.findChildViewById(root, R.id.txtD6);
                                                                                                                            if (txtD6 != null) {
                                                                                                                                missingId = R.id.txtD7;
                                                                                                                                TextView txtD7 = ViewBindings.findChildViewById(root, R.id.txtD7);
                                                                                                                                if (txtD7 != null) {
                                                                                                                                    // Reached only after all 31 lookups succeed. root is
                                                                                                                                    // cast to ConstraintLayout, so the layout's top
                                                                                                                                    // element must be one or this throws
                                                                                                                                    // ClassCastException. The 32 arguments are
                                                                                                                                    // positional and must follow the binding
                                                                                                                                    // constructor's order.
                                                                                                                                    binding = new ActivityHelpBinding((ConstraintLayout) root, admobNative, card1, conAdBanner, consLay1, consLay2, consLay3, consLay4, consLay5, consLay6, consLay7, img1, img2, img3, img4, img5, img6, img7, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txtD1, txtD2, txtD3, txtD4, txtD5, txtD6, txtD7);

        // An elevation of 0 draws the action bar without a shadow.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }
        // Sets the title from a literal string, replacing whatever title the activity would
        // otherwise show.
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle("Help");
        }

        // binding was assigned just above, so this check and the identical ones below cannot fire
        // inside onCreate.
        ActivityHelpBinding activityHelpBinding = binding;
        if (activityHelpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Content is set only after every lookup passed. A layout lacking any required view
        // therefore throws before the screen is shown.
        setContentView(activityHelpBinding.rootView);

        AdManager adManager = AdManager.getInstance();
        ActivityHelpBinding activityHelpBinding2 = binding;
        if (activityHelpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The native ad frame and the banner container are both handed to the ad manager, which
        // decides what fills them.
        FrameLayout nativeFrame = activityHelpBinding2.admobNative;
        ConstraintLayout bannerContainer = activityHelpBinding2.conAdBanner;
        // Passes this activity as the context along with both containers. The AdManager is the
        // shared singleton, so its state outlives this activity.
        adManager.showNativeAd(this, nativeFrame, bannerContainer);

        // Only built here. It is attached to CastContext in onResume and detached in onPause, so
        // it receives cast state changes only while the activity is resumed.
        this.castStateListener = new ActivityListener(this, 3);
        // Returns the app-wide CastContext that the Cast framework shares across activities.
        // Listeners added to it must therefore be removed, which onPause does.
        this.castContext = CastContext.getSharedInstance(this);
        ActivityHelpBinding activityHelpBinding3 = binding;
        if (activityHelpBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of the seven sections gets its own listener class, constructed with this activity
        // and an integer. What a tap does lives in those classes, so changing a section's
        // behaviour means changing or swapping its listener here.
        activityHelpBinding3.consLay1.setOnClickListener(new MultiClickListener(this, 1));
        ActivityHelpBinding activityHelpBinding4 = binding;
        if (activityHelpBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The second section uses a different listener class from the first, each created fresh
        // for this activity instance.
        activityHelpBinding4.consLay2.setOnClickListener(new CastClickListener(this, 2));

        ActivityHelpBinding activityHelpBinding5 = binding;
        if (activityHelpBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // consLay3, consLay4 and consLay5 each pass 4 as the integer, but to three different
        // listener classes.
        activityHelpBinding5.consLay3.setOnClickListener(new ActionClickListener(this,4));
        ActivityHelpBinding activityHelpBinding6 = binding;
        if (activityHelpBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityHelpBinding6.consLay4.setOnClickListener(new ControlClickListener(this,4));
        ActivityHelpBinding activityHelpBinding7 = binding;
        if (activityHelpBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityHelpBinding7.consLay5.setOnClickListener(new ActionClickListener2(this,4));
        ActivityHelpBinding activityHelpBinding8 = binding;
        if (activityHelpBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // consLay6 and consLay7 pass 2 to two further listener classes, so no two sections share a
        // listener class.
        activityHelpBinding8.consLay6.setOnClickListener(new ActivityClickListener(this,2));
        ActivityHelpBinding activityHelpBinding9 = binding;
        if (activityHelpBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityHelpBinding9.consLay7.setOnClickListener(new ActionButtonListener(this,2));
        // Leaves from inside the nesting, so the missing-view throw after the closing braces runs
        // only when a lookup failed.
        return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup above returned null. missingId still holds that view's ID, so the
        // message names the first missing one, for example a layout without txtD3 reports the
        // txtD3 resource name and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * EventBus delivers this only between the register call in onStart and the unregister call in
     * onStop. A disconnect while the activity is stopped shows no toast from here.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        // A null event throws from checkNotNullParameter before any toast is shown.
        Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        AdConfig.showToast(this, "Disconnected successfully");
    }

    /**
     * Does not call super, so Back never closes the screen by itself. The activity finishes only
     * when the ad listener's onClosed runs, and if that callback is never made the screen stays
     * open.
     */
    @Override
    public void onBackPressed() {
        // The anonymous AdListener holds a reference to this activity until the ad manager is done
        // with it.
        AdManager.getInstance().showInterstitial(this, new AdListener() {
            @Override
            public final void onClosed() {
                // The only place Back finishes the activity. It runs after the interstitial is
                // dismissed, so the user returns to the previous screen once the ad is gone.
                HelpActivity.this.finish();
            }
            @Override
            public final void onOpened() {
                // Forwards the ad-opened moment to AdConfig together with this activity.
                AdConfig.onAdOpened(HelpActivity.this);
            }
        });
    }

    /**
     * Runs when the options menu is first created, after onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Throws NullPointerException if menu is null, instead of failing inside the inflater.
        Intrinsics.checkNotNull(menu);
        // The cast menu must be inflated first, because setUpMediaRouteButton looks for
        // media_route_menu_item_custom inside this menu.
        menuInflater.inflate(R.menu.cast, menu);
        // Turns that menu item into the Cast framework's route button and keeps the returned item.
        // Returning true then makes the menu visible.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Throws if item is null, before the ID is read.
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the Up arrow enabled in onCreate. Up finishes at once,
        // without the interstitial that Back goes through.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes onResume, so cast state changes are not delivered while the activity is paused. The
     * add and remove pair must stay balanced across resume and pause cycles.
     */
    @Override
    public void onPause() {
        super.onPause();
        CastContext castContext = this.castContext;
        // A null castContext means onCreate never reached the Cast setup, so there is nothing to
        // remove.
        if (castContext != null) {
            CastStateListener stateListener = this.castStateListener;
            if (stateListener != null) {
                castContext.removeCastStateListener(stateListener);
            } else {
                // Reached only if castContext is set while the listener is not, which the
                // assignment order in onCreate prevents.
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    /**
     * Adds the listener each time the activity comes to the foreground. For example, pause
     * followed by resume removes it once and adds it once, leaving a single registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        CastContext castContext = this.castContext;
        // Same null guard as onPause, so both sides skip together when Cast was not set up.
        if (castContext != null) {
            CastStateListener stateListener = this.castStateListener;
            if (stateListener != null) {
                castContext.addCastStateListener(stateListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // Registering an already registered subscriber throws, so this must stay paired with the
        // unregister call in onStop.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances onStart. Once stopped, the activity receives no DeviceDisconnectedEvent until
        // it starts again.
        EventBus.getDefault().unregister(this);
    }
}
