/*
 * Loads and holds Google Mobile Ads: one cached ad each for the plain, interval and back-press
 * interstitials and for the rewarded ad, plus banner and native ads placed straight into a
 * FrameLayout. Every load reads a priority and ad unit ids from AdPrefs preferences and tries the
 * primary unit first. When that format's backfill flag is set, a failed load retries once with the
 * other unit. After a full-screen ad loads, its callback class takes over: it nulls the cached
 * field when the ad shows, so the next load is not skipped, and it notifies the stored listeners.
 * showInterstitial shows only the interval ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import j7.b1_2;

import app.ui.listeners.TaskRunnable;

import v8.dm;
import v8.do_;
import v8.eo;
import v8.g30;
import v8.hl;
import v8.hr;
import v8.i00;
import v8.kk;
import v8.nl;
import v8.un;
import v8.v30;
import v8.vn;
import v8.w30;
import v8.xx;

public class AdManager {
    /**
     * Filled by loadInterstitial and nulled by InterstitialAdCallback once the ad shows; while it
     * is set, loadInterstitial does nothing.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Read by showInterstitial; IntervalAdCallback nulls it once the ad shows, which lets
     * loadIntervalInterstitial fill it again.
     */
    public InterstitialAd intervalInterstitialAd = null;
    /**
     * Filled by loadBackPressInterstitial; BackPressAdCallback nulls it once the ad shows.
     */
    public InterstitialAd backPressInterstitialAd = null;
    /**
     * Filled by loadRewardedAd; RewardedAdCallback nulls it once the ad shows.
     */
    public RewardedAd rewardedAd = null;
    /**
     * Gets onClosed from InterstitialAdCallback on dismissal or show failure, then is nulled so it
     * fires only once.
     */
    public AdListener interstitialListener;
    public static AdManager instance;
    /**
     * Set by showInterstitial; gets onClosed once through clearShowListener.
     */
    public AdListener showListener;
    /**
     * Gets onClosed once through clearBackPressListener, which BackPressAdCallback calls.
     */
    public AdListener backPressListener;
    /** The listener of a rewarded ad being shown (see the policy manager's showRewarded). */
    public AdListener rewardCallback;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitial(Context context, boolean shouldFallback) {
        // Only a cached ad stops a new request; a request that is still in flight does not.
        if (interstitialAd != null) {
            return;
        }

        int priority = AdPrefs.getIntPref(context, "intPriority", 0);
        String adUnitKey = priority == 0 ? "intId0" : "intId1";
        // Priority 0 gives intId0 first and intId1 as backfill, and 1 swaps them. Any other value
        // acts like 1, because flipPriority maps it to 0.
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "intId1" : "intId0";
        // The first try passes true and reads the primary key; the retry passes false and reads
        // the backfill key. A missing id comes back as the empty string.
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Attaching the callback here makes it the one that clears interstitialAd when the
                // ad shows.
                ad.setFullScreenContentCallback(new InterstitialAdCallback(AdManager.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // At most one retry happens: the retry passes false, so its own failure fails this
                // test.
                if (AdPrefs.getBooleanPref(context, "isIntBackFill", false) && shouldFallback) {
                    loadInterstitial(context, false);
                }
            }
        });
    }

    public void loadBackPressInterstitial(Context context, boolean shouldFallback) {
        if (backPressInterstitialAd != null) {
            return;
        }

        // Same key rule as loadInterstitial, but steered by backPressPriority and retried under
        // isBackPressFill.
        int priority = AdPrefs.getIntPref(context, "backPressPriority", 0);
        String adUnitKey = priority == 0 ? "intId0" : "intId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "intId1" : "intId0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                backPressInterstitialAd = ad;
                ad.setFullScreenContentCallback(new BackPressAdCallback(AdManager.this, context));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isBackPressFill", false) && shouldFallback) {
                    loadBackPressInterstitial(context, false);
                }
            }
        });
    }

    public void loadIntervalInterstitial(Context context, boolean shouldFallback) {
        // IntervalAdCallback sets intervalPending while a delayed reload waits; during that time
        // this call returns without loading.
        if (intervalInterstitialAd != null || AdPrefs.intervalPending) {
            return;
        }

        int priority = AdPrefs.getIntPref(context, "intPriority", 0);
        String adUnitKey = priority == 0 ? "intId0" : "intId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "intId1" : "intId0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Both load outcomes clear intervalPending, so later calls are no longer skipped.
                AdPrefs.intervalPending = false;
                intervalInterstitialAd = ad;
                ad.setFullScreenContentCallback(new IntervalAdCallback(AdManager.this, context));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdPrefs.intervalPending = false;
                if (AdPrefs.getBooleanPref(context, "isIntBackFill", false) && shouldFallback) {
                    loadIntervalInterstitial(context, false);
                }
            }
        });
    }

    public void loadRewardedAd(Context context, boolean shouldFallback) {
        if (rewardedAd != null) {
            return;
        }

        // Uses rewardPriority with the rewardedIntAd keys and retries under isRewardBackFill.
        int priority = AdPrefs.getIntPref(context, "rewardPriority", 0);
        String adUnitKey = priority == 0 ? "rewardedIntAd0" : "rewardedIntAd1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "rewardedIntAd1" : "rewardedIntAd0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        un requestBuilder = new un();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vn request = new vn(requestBuilder);
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                ad.setFullScreenContentCallback(new RewardedAdCallback(AdManager.this, context));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isRewardBackFill", false) && shouldFallback) {
                    loadRewardedAd(context, false);
                }
            }
        };

        k8.m_2.i(adUnitId, "AdUnitId cannot be null.");
        w30 adLoader = new w30(context, adUnitId);
        try {
            g30 loaderService = adLoader.a;
            // When adLoader.a is null, no request is made and neither callback runs, so no retry
            // follows.
            if (loaderService != null) {
                loaderService.b3(b0.e_2.L.D(adLoader.b, request), new v30(callback, adLoader));
            }
        } catch (RemoteException e) {
            // A RemoteException is handed to b1_2.l and not rethrown. No backfill retry follows,
            // since only onAdFailedToLoad starts one.
            b1_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * Builds a new AdView on each call and replaces whatever the container holds; no banner is
     * cached in a field.
     */
    public void loadBanner(Context context, FrameLayout container, boolean shouldFallback) {
        int priority = AdPrefs.getIntPref(context, "bannerPriority", 0);
        String adUnitKey = priority == 0 ? "bannerId0" : "bannerId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "bannerId1" : "bannerId0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        BaseAdView bannerView = new AdView(context);
        bannerView.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(bannerView);

        // context must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPx = container.getWidth();
        // Before layout the container's width is 0, so the screen width is used instead.
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }
        // Converts pixels to dp, truncated: 1080 px at density 3.0 gives 360.
        int adWidth = (int)(widthPx / density);

        // Screen height in dp, or -1 when the resources are unavailable
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }

        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The cap is 15% of the screen height and at most 90: a 640 dp screen gives min(90,
            // 96) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight;
            // Width 700 gives round(700 / 728 × 90) = 87; width 360 falls to the last band and
            // gives round(360 / 320 × 50) = 56.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The 50 floor is applied after the cap, so it wins on short screens: a 300 dp tall
            // screen gives a cap of 45 and a height of 50.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.d = true;
        bannerView.setAdSize(adSize);

        AdRequest request = new AdRequest.Builder().build();
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isBannerBackFill", false) && shouldFallback) {
                    // Removes the failed view first, since the retry adds a new one; the retry
                    // passes false, so this happens only once.
                    container.removeAllViews();
                    loadBanner(context, container, false);
                }
            }
        });

        bannerView.loadAd(request);
    }

    /**
     * The nativeId0/1 keys follow the same priority rule as the interstitials. Each remote step
     * has its own try block, so a RemoteException is handed to b1_2 and the following steps still
     * run.
     */
    public void loadNativeAd(Context context, FrameLayout container, boolean shouldFallback) {
        int priority = AdPrefs.getIntPref(context, "nativePriority", 0);
        String adUnitKey = priority == 0 ? "nativeId0" : "nativeId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "nativeId1" : "nativeId0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        dm nativeAd = (dm) new hl(nl.f.b, context, adUnitId, new xx()).d(context, false);
        NativeAdPopulator populator = new NativeAdPopulator(this, context, container);
        AdLoader adLoader;

        try {
            nativeAd.j1(new i00(populator));
        } catch (RemoteException e) {
            b1_2.j("Failed to add google native ad listener", e);
        }
        try {
            nativeAd.m5(new hr(4, false, -1, false, 1, null, true, 0));
        } catch (RemoteException e) {
            b1_2.j("Failed to specify native ad options", e);
        }
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isNativeBackFill", false) && shouldFallback) {
                    loadNativeAd(context, container, false);
                }
            }
        };
        try {
            nativeAd.M2(new kk(adListener));
        } catch (RemoteException e) {
            b1_2.j("Failed to set AdListener.", e);
        }

        try {
            // If nativeAd.b() throws, a loader is still built from other objects, so the load
            // below is still attempted.
            adLoader = new AdLoader(context, nativeAd.b(), b0.e_2.L);
        } catch (RemoteException e) {
            b1_2.g("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new do_(new eo()), b0.e_2.L);
        }

        un requestBuilder = new un();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vn request = new vn(requestBuilder);
        try {
            // A RemoteException here is handed to b1_2.g; no backfill retry follows from it.
            adLoader.c.I4(adLoader.a.D(adLoader.b, request));
        } catch (RemoteException e) {
            b1_2.g("Failed to load ad.", e);
        }
    }

    /**
     * Same steps as loadNativeAd, but with the smallNativeId keys and SmallNativeAdBinder. It
     * shares nativePriority and isNativeBackFill with loadNativeAd, so those settings steer both
     * formats.
     */
    public void loadSmallNativeAd(Context context, FrameLayout container, boolean shouldFallback) {
        int priority = AdPrefs.getIntPref(context, "nativePriority", 0);
        String adUnitKey = priority == 0 ? "smallNativeId0" : "smallNativeId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "smallNativeId1" : "smallNativeId0";
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        dm nativeAd = (dm) new hl(nl.f.b, context, adUnitId, new xx()).d(context, false);
        SmallNativeAdBinder binder = new SmallNativeAdBinder(this, context, container);
        AdLoader adLoader;

        try {
            nativeAd.j1(new i00(binder));
        } catch (RemoteException e) {
            b1_2.j("Failed to add google native ad listener", e);
        }
        try {
            nativeAd.m5(new hr(4, false, -1, false, 1, null, true, 0));
        } catch (RemoteException e) {
            b1_2.j("Failed to specify native ad options", e);
        }
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isNativeBackFill", false) && shouldFallback) {
                    loadSmallNativeAd(context, container, false);
                }
            }
        };
        try {
            nativeAd.M2(new kk(adListener));
        } catch (RemoteException e) {
            b1_2.j("Failed to set AdListener.", e);
        }

        try {
            adLoader = new AdLoader(context, nativeAd.b(), b0.e_2.L);
        } catch (RemoteException e) {
            b1_2.g("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new do_(new eo()), b0.e_2.L);
        }

        un requestBuilder = new un();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vn request = new vn(requestBuilder);
        try {
            adLoader.c.I4(adLoader.a.D(adLoader.b, request));
        } catch (RemoteException e) {
            b1_2.g("Failed to load ad.", e);
        }
    }

    /**
     * Only the interval ad is shown here. If it is cached, the loader dialog opens and
     * TaskRunnable kind 1 runs on the main thread after 1000 ms; if not, the listener gets
     * onClosed at once so the caller can go on.
     */
    public void showInterstitial(Context context, AdListener listener) {
        // Stored before the branch so this path and IntervalAdCallback reach the same listener.
        this.showListener = listener;
        if (intervalInterstitialAd != null) {
            LoaderDialogManager.getInstance().showLoader(context);
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, context, 1), 1000);
        } else {
            clearShowListener();
        }
    }

    public final void clearShowListener() {
        // The field is nulled after onClosed, so each stored listener hears it once and later
        // calls do nothing until a new one is set.
        if (showListener != null) {
            showListener.onClosed();
            showListener = null;
        }
    }

    public final void clearBackPressListener() {
        // Same once-only rule, for the back-press listener.
        if (backPressListener != null) {
            backPressListener.onClosed();
            backPressListener = null;
        }
    }

    /**
     * The interval interstitial could not be shown (TaskRunnable kind 1): the loader dialog closes
     * and the caller goes on through onClosed, as when no ad was ready.
     */
    public final void onShowFailed() {
        LoaderDialogManager.getInstance().hideLoader();
        clearShowListener();
    }
}
