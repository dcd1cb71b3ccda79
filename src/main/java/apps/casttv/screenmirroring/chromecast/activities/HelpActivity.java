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
 * Help screen with seven tappable sections, a native ad slot and a cast button. The cast state
 * listener is attached only while resumed, and the event bus subscription only while started.
 */
public final class HelpActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityHelpBinding binding;
    /**
     * Null until onCreate assigns it. onPause and onResume check for null before using it.
     */
    public CastContext castContext;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getSupportActionBar returns null when the theme has no action bar, so every use below is
        // guarded.
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Bind the inflated layout; a missing view aborts with its resource name
        View inflate = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // i is updated before each lookup so that, on failure, it holds the ID of the view that
        // was not found. Keep that order if views are added or reordered.
        int i = R.id.admobNative;
        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.admobNative);
        if (frameLayout != null) {
            i = R.id.card1;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(inflate, R.id.card1);
            if (materialCardView != null) {
                i = R.id.conAdBanner;
                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, R.id.conAdBanner);
                if (constraintLayout2 != null) {
                    i = R.id.consLay1;
                    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(inflate, R.id.consLay1);
                    if (constraintLayout3 != null) {
                        i = R.id.consLay2;
                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(inflate, R.id.consLay2);
                        if (constraintLayout4 != null) {
                            i = R.id.consLay3;
                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(inflate, R.id.consLay3);
                            if (constraintLayout5 != null) {
                                i = R.id.consLay4;
                                ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(inflate, R.id.consLay4);
                                if (constraintLayout6 != null) {
                                    i = R.id.consLay5;
                                    ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(inflate, R.id.consLay5);
                                    if (constraintLayout7 != null) {
                                        i = R.id.consLay6;
                                        ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(inflate, R.id.consLay6);
                                        if (constraintLayout8 != null) {
                                            i = R.id.consLay7;
                                            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(inflate, R.id.consLay7);
                                            if (constraintLayout9 != null) {
                                                i = R.id.img1;
                                                ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.img1);
                                                if (imageView != null) {
                                                    i = R.id.img2;
                                                    ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.img2);
                                                    if (imageView2 != null) {
                                                        i = R.id.img3;
                                                        ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.img3);
                                                        if (imageView3 != null) {
                                                            i = R.id.img4;
                                                            ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.img4);
                                                            if (imageView4 != null) {
                                                                i = R.id.img5;
                                                                ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.img5);
                                                                if (imageView5 != null) {
                                                                    i = R.id.img6;
                                                                    ImageView imageView6 = ViewBindings.findChildViewById(inflate, R.id.img6);
                                                                    if (imageView6 != null) {
                                                                        i = R.id.img7;
                                                                        ImageView imageView7 = ViewBindings.findChildViewById(inflate, R.id.img7);
                                                                        if (imageView7 != null) {
                                                                            i = R.id.txt1;
                                                                            TextView textView = ViewBindings.findChildViewById(inflate, R.id.txt1);
                                                                            if (textView != null) {
                                                                                i = R.id.txt2;
                                                                                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txt2);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.txt3;
                                                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txt3);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.txt4;
                                                                                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.txt4);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.txt5;
                                                                                            TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.txt5);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.txt6;
                                                                                                TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.txt6);
                                                                                                if (textView6 != null) {
                                                                                                    i = R.id.txt7;
                                                                                                    TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.txt7);
                                                                                                    if (textView7 != null) {
                                                                                                        i = R.id.txtD1;
                                                                                                        TextView textView8 = ViewBindings.findChildViewById(inflate, R.id.txtD1);
                                                                                                        if (textView8 != null) {
                                                                                                            i = R.id.txtD2;
                                                                                                            TextView textView9 = ViewBindings.findChildViewById(inflate, R.id.txtD2);
                                                                                                            if (textView9 != null) {
                                                                                                                i = R.id.txtD3;
                                                                                                                TextView textView10 = ViewBindings.findChildViewById(inflate, R.id.txtD3);
                                                                                                                if (textView10 != null) {
                                                                                                                    i = R.id.txtD4;
                                                                                                                    TextView textView11 = ViewBindings.findChildViewById(inflate, R.id.txtD4);
                                                                                                                    if (textView11 != null) {
                                                                                                                        i = R.id.txtD5;
                                                                                                                        TextView textView12 = ViewBindings.findChildViewById(inflate, R.id.txtD5);
                                                                                                                        if (textView12 != null) {
                                                                                                                            i = R.id.txtD6;
                                                                                                                            TextView textView13 = ViewBindings.findChildViewById(inflate, R.id.txtD6);
                                                                                                                            if (textView13 != null) {
                                                                                                                                i = R.id.txtD7;
                                                                                                                                TextView textView14 = ViewBindings.findChildViewById(inflate, R.id.txtD7);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    // The binding is built only when all 31 child views
                                                                                                                                    // were found. Any null falls out of the nesting to
                                                                                                                                    // the throw at the end of the method.
                                                                                                                                    binding = new ActivityHelpBinding((ConstraintLayout) inflate, frameLayout, materialCardView, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);

        // Elevation 0 removes the shadow under the action bar, so it sits flat on the content.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle("Help");
        }

        // binding was assigned just above, so this check cannot fail at this point. The same check
        // is repeated before each use below.
        ActivityHelpBinding activityHelpBinding = binding;
        if (activityHelpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The content view is the inflated root held by the binding. It must be set after the
        // binding exists and before the ad and click listeners use its children.
        setContentView(activityHelpBinding.rootView);

        AdManager adManager = AdManager.getInstance();
        ActivityHelpBinding activityHelpBinding2 = binding;
        if (activityHelpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout2 = activityHelpBinding2.admobNative;
        ConstraintLayout constraintLayout10 = activityHelpBinding2.conAdBanner;
        // The ad manager gets the native ad frame and the banner container from this binding. Both
        // were checked non-null above.
        adManager.showNativeAd(this, frameLayout2, constraintLayout10);

        // The listener must exist before onResume, which throws if castContext is set but
        // castStateListener is not. Both are assigned here, so the pairing holds after onCreate.
        this.castStateListener = new ActivityListener(this, 3);
        this.castContext = CastContext.getSharedInstance(this);
        ActivityHelpBinding activityHelpBinding3 = binding;
        if (activityHelpBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each section row gets its own listener. The integer arguments are passed through
        // unchanged and must stay as they are for each listener type.
        activityHelpBinding3.consLay1.setOnClickListener(new MultiClickListener(this, 1));
        ActivityHelpBinding activityHelpBinding4 = binding;
        if (activityHelpBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityHelpBinding4.consLay2.setOnClickListener(new CastClickListener(this, 2));

        ActivityHelpBinding activityHelpBinding5 = binding;
        if (activityHelpBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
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
        activityHelpBinding8.consLay6.setOnClickListener(new ActivityClickListener(this,2));
        ActivityHelpBinding activityHelpBinding9 = binding;
        if (activityHelpBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityHelpBinding9.consLay7.setOnClickListener(new ActionButtonListener(this,2));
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

        // Reached only when some lookup above returned null. i still holds that view's ID, so the
        // message names the first missing one, for example a layout without txtD3 reports the
        // txtD3 resource name and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Delivered by EventBus only between onStart and onStop. A disconnect while this screen is
     * stopped shows no toast from here.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent deviceDisconnectedEvent) {
        // Throws if the bus delivers a null event, before any toast is shown.
        Intrinsics.checkNotNullParameter(deviceDisconnectedEvent, "disconnected");
        // Only dereferences the singleton, so a null instance fails here. The static call below
        // does not use it.
        AdConfig.INSTANCE.getClass();
        // The toast is shown only for disconnect events received while this screen is started.
        AdConfig.showToast(this, "Disconnected successfully");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not close the screen by itself.
        // Finishing is left to onClosed below, which runs only when the interstitial reports it
        // closed.
        AdManager.getInstance().showInterstitial(this, new AdListener() {
            @Override
            public final void onClosed() {
                // Finishing happens only after the ad is dismissed, so the screen stays under the
                // ad while it is shown.
                HelpActivity.this.finish();
            }
            @Override
            public final void onOpened() {
                AdConfig.INSTANCE.getClass();
                // The exit dialog is opened together with the ad, not after it closes.
                AdConfig.onAdOpened(HelpActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Throws if the framework passes a null menu, before inflation.
        Intrinsics.checkNotNull(menu);
        menuInflater.inflate(R.menu.cast, menu);
        // The ID must match the item declared in R.menu.cast. The returned item stays null until
        // the options menu has been created.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // 16908332 is android.R.id.home, the Up arrow enabled in onCreate. Up finishes at once,
        // without the interstitial that Back goes through.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Removal is skipped when castContext is null, matching onResume, which then never added
        // the listener.
        super.onPause();
        CastContext castContext = this.castContext;
        // The listener field is checked too. A cast context without a listener throws instead of
        // skipping removal.
        if (castContext != null) {
            CastStateListener valueListener = this.castStateListener;
            if (valueListener != null) {
                castContext.removeCastStateListener(valueListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("castStateListener");
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        // Added here and removed in onPause, so the listener is registered at most once per
        // resume. Moving either call to another lifecycle method would unbalance the pair.
        super.onResume();
        // The null check mirrors onPause. If castContext is null, neither add nor remove runs, and
        // the listener is left alone.
        CastContext castContext = this.castContext;
        if (castContext != null) {
            CastStateListener valueListener = this.castStateListener;
            if (valueListener != null) {
                castContext.addCastStateListener(valueListener);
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
        // Registered in onStart and unregistered in onStop. EventBus rejects a second register of
        // the same subscriber, so these two calls must stay paired. Registration needs at least
        // one @Subscribe method, here deviceDisconnected.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
