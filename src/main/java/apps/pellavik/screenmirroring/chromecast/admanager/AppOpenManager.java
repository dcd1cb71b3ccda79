/*
 * Loads and shows a full-screen app-open ad whenever the whole app returns to the foreground. The
 * constructor registers the object both for activity callbacks, which keep currentActivity up to
 * date, and as a process lifecycle observer, whose ON_START triggers showAdIfAvailable. loadAd
 * fills appOpenAd and loadTime, and isAdAvailable treats an ad as usable only while it is
 * unexpired. After a dismissal the ad is cleared and a fresh load starts at once. isShowingAd is
 * static, so it is shared by every instance.
 */
package apps.pellavik.screenmirroring.chromecast.admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdPrefs;
import app.ui.listeners.MultiTaskCallback;

import b0.e_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.LifecycleObserver;

import j7.b1_2;

import java.util.Date;
import java.util.Objects;

import k8.m_2;

import v8.ag_2;
import v8.el;
import v8.hm;
import v8.ll;
import v8.nl;
import v8.rk;
import v8.un;
import v8.vn;
import v8.xk;
import v8.xx;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  public static boolean isShowingAd = false;

  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public AppOpenAd appOpenAd = null;

  public long loadTime = 0;
  public Activity currentActivity;

  public final Application application;

  public interface ShowCallback {
    /** The ad is done with (closed, failed or none ready): the splash may move on. */
    void stopHandle();
  }

  public AppOpenManager(Application application) {
    this.application = application;
    // Activity callbacks keep currentActivity, the activity the ad is shown over.
    application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * shouldFallback true loads from the priority ad unit and false from the other one. Does nothing
   * while ads are disabled or an unexpired ad is held.
   */
  public void loadAd(boolean shouldFallback) {
    // When ads are disabled, no request is made and appOpenAd keeps whatever it already holds.
    if (!AdPrefs.getBooleanPref(application, "isAdEnabled", true)) {
      return;
    }

    // An unexpired ad is kept rather than replaced, so the load callback below is only rebuilt
    // when a new request will really go out.
    if (isAdAvailable()) {
      return;
    }

    // Each call replaces loadCallback; the new callback captures this call's shouldFallback value.
    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            // The timestamp taken here is what isAdAvailable later measures the four-hour age
            // against.
            appOpenAd = ad;
            loadTime = (new Date()).getTime();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // The retry passes false, so its own failure cannot retry again: at most two requests
            // are made per original call.
            if (AdPrefs.getBooleanPref(application, "isAppOpenBackFill", false) && shouldFallback) {
              loadAd(false);
            }
          }
        };

    un requestBuilder = new un();
    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    vn request = new vn(requestBuilder);

    String appOpenId;
    // With the default priority 0, the first attempt reads appOpenId0; a retry reads whichever key
    // flipPriority(0) selects.
    int appOpenPriority = AdPrefs.getIntPref(application, "appOpenPriority", 0);

    String firstKey = appOpenPriority == 0 ? "appOpenId0" : "appOpenId1";

    String finalKey = firstKey;
    if (!shouldFallback) {
      // The retry after a failed load uses the other ad unit.
      finalKey = AdPrefs.flipPriority(appOpenPriority) == 0 ? "appOpenId0" : "appOpenId1";
    }

    // A missing preference yields the empty string as the ad unit id.
    appOpenId = AdPrefs.getStringPref(application, finalKey, "");

    m_2.i(application, "Context cannot be null.");
    m_2.i(appOpenId, "adUnitId cannot be null.");
    xx adapterCreator = new xx();
    e_2 requestConverter = e_2.L;
    // A RemoteException is logged and loadAd returns without a retry from this path.
    try {
      rk adSize = rk.E();
      ll clientApi = nl.f.b;
      Objects.requireNonNull(clientApi);
      hm adService = (hm) new el(clientApi, application, adSize, appOpenId, adapterCreator).d(application, false);
      xk orientation = new xk(1);
      // If no service object comes back, no request is sent and loadCallback is never reached.
      if (adService != null) {
        adService.k3(orientation);
        adService.B2(new ag_2(loadCallback, appOpenId));
        adService.V3(requestConverter.D(application, request));
      }
    } catch (RemoteException e) {
      b1_2.l("#007 Could not call remote method.", e);
    }
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    // An ad loaded four hours ago or earlier counts as expired.
    return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable(final ShowCallback callback) {

    // The caller is released at once, so a splash screen waiting on stopHandle does not hang.
    if (!AdPrefs.getBooleanPref(application, "isAdEnabled", true)) {
      if (callback != null) {
        ((MultiTaskCallback) callback).stopHandle();
      }
      return;
    }

    // loadAd returns early while an unexpired ad is held, so this only fetches when none is ready;
    // the callback is released immediately either way.
    if (isShowingAd || !isAdAvailable()) {
      loadAd(true);
      if (callback != null) {
        ((MultiTaskCallback) callback).stopHandle();
      }
      return;
    }

    Log.d("AppOpenManager", "Will show ad.");
    FullScreenContentCallback fullScreenContentCallback =
        new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // appOpenAd must be cleared first, otherwise isAdAvailable would still be true and the
            // following loadAd would return without loading.
            appOpenAd = null;
            isShowingAd = false;
            loadAd(true);
            if (callback != null) {
              ((MultiTaskCallback) callback).stopHandle();
            }
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            if (callback != null) {
              ((MultiTaskCallback) callback).stopHandle();
            }
          }

          @Override
          public void onAdShowedFullScreenContent() {
            // Setting the flag on show makes a later onStart during the ad take the no-show branch
            // of showAdIfAvailable.
            isShowingAd = true;
          }
        };

    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    // currentActivity comes from the activity callbacks and is null after any activity is
    // destroyed until another starts or resumes.
    appOpenAd.show(currentActivity);
  }

  /**
   * The process lifecycle sends ON_START when the first activity of the app becomes visible again,
   * not for each activity switch.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    if (currentActivity != null) {
      Log.e("AppOpenManager", "onStart: " + currentActivity.getClass().getSimpleName());
    }

    if (!AdPrefs.getBooleanPref(application, "isAdEnabled", true)) {
      return;
    }

    // An open back-press interstitial also blocks the app-open ad.
    if (AdPrefs.backPressShowing) return;

    // A null callback is passed because no screen waits on this show.
    if (!AdPrefs.adShowing) {
      showAdIfAvailable(null);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Start and resume both record the activity, so the ad is shown over whichever one is in
    // front.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity,
      Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // The reference is cleared on the destruction of any activity, not only the current one, until
    // the next start or resume sets it again.
    currentActivity = null;
  }
}
