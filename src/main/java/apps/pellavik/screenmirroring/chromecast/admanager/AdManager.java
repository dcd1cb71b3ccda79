package apps.pellavik.screenmirroring.chromecast.admanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdCallbackAdapter;
import app.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.ads.AdPrefs;
import app.ads.InterstitialLoader;
import app.pellavik.ads.ActivityCallback;

import state.AppOpenHolder;

/**
 * A single shared instance is created on the first getInstance call. Every method reads the
 * "ad_data" preferences, where isAdEnabled defaults to true.
 */
public class AdManager {

  public static AdManager instance;
  public boolean started = false;

  public static AdManager getInstance() {
    if (instance == null) {
      instance = new AdManager();
    }

    return instance;
  }

  public void loadAds(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    if (!prefs.getBoolean("isAdEnabled", true)) {
      return;
    }

    // On-demand mode loads the interstitial at show time, so nothing is preloaded here.
    if (!prefs.getBoolean("isOnDemand", false)) {
      app.ads.AdManager.getInstance().loadIntervalInterstitial(context, true);
    }

    if (prefs.getBoolean("isRewardEnabled", false)) {
      app.ads.AdManager.getInstance().loadRewardedAd(context, true);
    }

    // Merged back presses reuse the regular interstitial, so the back-press ad is preloaded only
    // when not merged.
    if (prefs.getBoolean("isBackPressEnabled", false) && !prefs.getBoolean("isBackPressMerge", false)) {
      app.ads.AdManager.getInstance().loadBackPressInterstitial(context, true);
    }
  }

  public void showInterstitial(Context context, AdListener listener) {
    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    if (!prefs.getBoolean("isAdEnabled", true)) {
      listener.onClosed();
      return;
    }

    boolean showAd = true;

    // Click mode is the default. A pending firstClickShowsAd flag is consumed and the ad shows.
    // Otherwise a nonzero btnClickInterval skips the ad until showCount equals it; e.g. with
    // interval 3 and showCount 1, the ad is skipped and showCount becomes 2.
    if (prefs.getString("intPref", "click").equalsIgnoreCase("click")) {
      if (AdPrefs.firstClickShowsAd) {
        AdPrefs.firstClickShowsAd = false;
      } else if (prefs.getInt("btnClickInterval", 0) != 0) {
        if (prefs.getInt("btnClickInterval", 0) != AdPrefs.showCount) {
          AdPrefs.showCount++;
          showAd = false;
        }
      }
    } else {
      // Time mode needs more than intAdInterval seconds since the last interstitial. With the
      // default of 5, an ad shown 4 s ago gives 4000 > 5000, which is false, so this one is
      // skipped.
      if (!((System.currentTimeMillis() - AdPrefs.lastInterstitialTime) >
          prefs.getInt("intAdInterval", 5) * 1000L)) {
        showAd = false;
      }
    }

    if (showAd) {
      if (prefs.getBoolean("isOnDemand", false)) {
        if (InterstitialLoader.instance == null) {
          InterstitialLoader.instance = new InterstitialLoader();
        }
        InterstitialLoader.instance.loadInterstitial(context, listener, true);
      } else {
        app.ads.AdManager.getInstance().showInterstitial(context, listener);
      }
    } else {
      // A skipped ad still calls onClosed, so the caller's action runs at once.
      listener.onClosed();
    }
  }

  /**
   * Shows the back-press interstitial, or the regular interstitial when back-press ads are merged.
   *
   * @param context  Activity context
   * @param listener Called when no ad is shown
   */
  public void showBackPressAd(final Context context, final AdListener listener) {
    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    if (!prefs.getBoolean("isAdEnabled", true) || !prefs.getBoolean("isBackPressEnabled", false)) {
      listener.onClosed();
      return;
    }

    if (!prefs.getBoolean("isBackPressMerge", false)) {
      // Inside the interval no ad is shown and the back press goes on through the listener.
      if ((System.currentTimeMillis() - AdPrefs.lastBackPressTime) >
          prefs.getInt("backPressInterval", 5) * 1000L) {
        app.ads.AdManager adLoader = app.ads.AdManager.getInstance();
        // The listener is set before showing so the ad's callbacks can reach it. A non-Activity
        // context fails the cast inside the try and ends in clearBackPressListener.
        adLoader.backPressListener = listener;
        InterstitialAd backPressAd = adLoader.backPressInterstitialAd;
        if (backPressAd != null) {
          try {
            backPressAd.show((Activity) context);
            return;
          } catch (Exception e) {
            // Falls through and finishes the back press without an ad.
          }
        }
        // Reached when no back-press ad is loaded or when showing it threw.
        adLoader.clearBackPressListener();
      } else {
        listener.onClosed();
      }
    } else {
      showInterstitial(context, listener);
    }
  }

  public void showBanner(Context context, FrameLayout frameLayout, View viewToHide) {
    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    if (prefs.getBoolean("isAdEnabled", true)) {
      app.ads.AdManager.getInstance().loadBanner(context, frameLayout, true);
    } else if (viewToHide != null) {
      viewToHide.setVisibility(View.GONE);
    }
  }

  public void showNativeAd(Context context, FrameLayout frameLayout, View viewToHide) {

    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);

    if (prefs.getBoolean("isAdEnabled", true)) {
      if (prefs.getBoolean("adFlick", false)) {
        frameLayout.setMinimumHeight(0);
      }
      app.ads.AdManager.getInstance().loadSmallNativeAd(context, frameLayout, true);
    } else if (viewToHide != null) {
      viewToHide.setVisibility(View.GONE);
    }
  }

  public void showBannerAd(Context context, FrameLayout frameLayout, View viewToHide) {

    SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);

    if (prefs.getBoolean("isAdEnabled", true)) {
      if (prefs.getBoolean("adFlick", false)) {
        frameLayout.setMinimumHeight(0);
      }
      app.ads.AdManager.getInstance().loadNativeAd(context, frameLayout, true);
    } else if (viewToHide != null) {
      viewToHide.setVisibility(View.GONE);
    }
  }

  /**
   * Without a loaded ad, the callback is dismissed at once and then unhooked. The context must be
   * an Activity when an ad is shown.
   */
  public final void showRewarded(Context context, ActivityCallback callback) {
    app.ads.AdManager adLoader = app.ads.AdManager.getInstance();
    AdCallbackAdapter listener = new AdCallbackAdapter(this, callback);
    adLoader.rewardCallback = listener;
    RewardedAd rewardAd = adLoader.rewardedAd;
    if (rewardAd != null) {
      rewardAd.show((Activity) context, rewardItem -> { });
    } else {
      listener.onClosed();
      adLoader.rewardCallback = null;
    }
  }

  /**
   * Clears the held ad and stops the manager from observing the process lifecycle, so onStart no
   * longer shows ads.
   */
  public void release() {
    AppOpenManager manager = AppOpenHolder.appOpenManager;
    if (manager != null) {
      manager.appOpenAd = null;
      LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
      registry.removeObserver(manager);
    }
    AppOpenHolder.appOpenManager = null;
  }

  /**
   * Shows the splash interstitial if one has loaded; closing it, failing to show it, or having none
   * continues from the splash screen.
   */
  public void showSplashInterstitial(Context context, ActivityCallback callback) {
    app.ads.AdManager adLoader = app.ads.AdManager.getInstance();
    AdCallbackAdapter listener = new AdCallbackAdapter(this, callback);
    InterstitialAd splashAd = adLoader.interstitialAd;
    if (splashAd == null) {
      listener.onClosed();
      return;
    }
    // InterstitialAdCallback hands the close over to this listener and drops it.
    adLoader.interstitialListener = listener;
    splashAd.show((Activity) context);
  }

  /** Preloads the app-open ad the app shows when it comes back to the foreground. */
  public void loadAd() {
    AppOpenManager manager = AppOpenHolder.appOpenManager;
    if (manager != null) {
      manager.loadAd(true);
    }
  }
}
