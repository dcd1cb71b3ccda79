/*
 * Handles the result of the ad-configuration request and then drives the splash screen. On a
 * response it copies each setting and up to two sets of ad ids into preferences, creates the
 * shared AppOpenManager if none exists, may preload an interstitial, and either shows an ad at
 * once or schedules a runnable after the splash time. On failure it shows a toast and schedules
 * the plain move-on runnable. Both paths pass the ActivityCallback to whichever ad or runnable
 * runs next.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;
import retrofit2.Call;
import apps.casttv.screenmirroring.chromecast.model.AdData;

import app.pellavik.ads.ActivityCallback;
import callbacks.AdTaskRunnable;

import state.AppOpenHolder;

import app.ui.listeners.CastMenuRunnable;
import app.ui.listeners.MultiTaskCallback;

import retrofit2.Callback;
import retrofit2.Response;

public class AdConfigCallback implements Callback<AdData> {
    public final apps.pellavik.screenmirroring.chromecast.admanager.AdManager adManager;
    public final Context context;
    public final Application application;
    public final ActivityCallback callback;

    public AdConfigCallback(apps.pellavik.screenmirroring.chromecast.admanager.AdManager adManager, Context context, Application application, ActivityCallback callback) {
        this.adManager = adManager;
        this.context = context;
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AdData> call, Response<AdData> response) {
        // Retrofit gives a null body for an unsuccessful HTTP response; that null is still stored
        // in AdPrefs.adData and every preference write is skipped, so the reads below see earlier
        // stored values or their defaults.
        AdData adData = AdPrefs.adData = response.body();

        // Store the received ad configuration in the preferences
        if (adData != null) {
            AdPrefs.setIntPref(context, "splashTime", adData.getSplashTime());
            AdPrefs.setBooleanPref(context, "isAdEnabled", adData.getIsAdEnabled());
            AdPrefs.setBooleanPref(context, "isOnDemand", adData.getIsOnDemand());
            AdPrefs.setBooleanPref(context, "splashAppOpen", adData.getSplashAppOpen());
            AdPrefs.setStringPref(context, "intPref", adData.getIntPref());
            AdPrefs.setIntPref(context, "btnClickInterval", adData.getBtnClickInterval());
            AdPrefs.setIntPref(context, "intAdInterval", adData.getIntAdInterval());
            AdPrefs.setBooleanPref(context, "isRewardEnabled", adData.getIsRewardEnabled());
            AdPrefs.setIntPref(context, "backPressInterval", adData.getBackPressInterval());
            AdPrefs.setIntPref(context, "appOpenPriority", adData.getAppOpenPriority());
            AdPrefs.setBooleanPref(context, "isAppOpenBackFill", adData.getIsAppOpenBackFill());
            AdPrefs.setIntPref(context, "bannerPriority", adData.getBannerPriority());
            AdPrefs.setBooleanPref(context, "isBannerBackFill", adData.getIsBannerBackFill());
            AdPrefs.setIntPref(context, "intPriority", adData.getIntPriority());
            AdPrefs.setBooleanPref(context, "isIntBackFill", adData.getIsIntBackFill());
            AdPrefs.setIntPref(context, "nativePriority", adData.getNativePriority());
            AdPrefs.setBooleanPref(context, "isNativeBackFill", adData.getIsNativeBackFill());
            AdPrefs.setIntPref(context, "rewardPriority", adData.getRewardPriority());
            AdPrefs.setBooleanPref(context, "isRewardBackFill", adData.getIsRewardBackFill());
            AdPrefs.setBooleanPref(context, "isBackPressEnabled", adData.getIsBackPressEnabled());
            AdPrefs.setBooleanPref(context, "isBackPressMerge", adData.getIsBackPressMerge());
            AdPrefs.setIntPref(context, "backPressPriority", adData.getBackPressPriority());
            AdPrefs.setBooleanPref(context, "isBackPressFill", adData.getIsBackPressFill());
            AdPrefs.setStringPref(context, "qLink", adData.getQLink());
            AdPrefs.setBooleanPref(context, "qEnabled", adData.getQEnabled());
            AdPrefs.setStringPref(context, "btnBgColor", adData.getBtnBgColor());
            AdPrefs.setStringPref(context, "btnTxtColor", adData.getBtnTxtColor());
            AdPrefs.setStringPref(context, "adBtnBgColor", adData.getAdBtnBgColor());
            AdPrefs.setStringPref(context, "adBtnTxtColor", adData.getAdBtnTxtColor());
            AdPrefs.setBooleanPref(context, "adFlick", adData.getAdFlick());
            // The first network fills the "0" ids, every other one the "1" ids
            for (int i = 0; i < adData.getAdNetworks().size(); i++) {
                AdData.AdNetwork network = adData.getAdNetworks().get(i);
                // Only index 0 writes the "0" keys; with three networks the third overwrites the
                // second's "1" keys, and an empty list writes no ids at all.
                if (i == 0) {
                    AdPrefs.setStringPref(context, "appOpenId0", network.getAppOpenId());
                    AdPrefs.setStringPref(context, "bannerId0", network.getBannerId());
                    AdPrefs.setStringPref(context, "intId0", network.getIntId());
                    AdPrefs.setStringPref(context, "nativeId0", network.getNativeId());
                    AdPrefs.setStringPref(context, "smallNativeId0", network.getSmallNativeId());
                    AdPrefs.setStringPref(context, "rewardVideoId0", network.getRewardVideoId());
                    AdPrefs.setStringPref(context, "rewardedIntAd0", network.getRewardedIntAd());
                } else {
                    AdPrefs.setStringPref(context, "appOpenId1", network.getAppOpenId());
                    AdPrefs.setStringPref(context, "bannerId1", network.getBannerId());
                    AdPrefs.setStringPref(context, "intId1", network.getIntId());
                    AdPrefs.setStringPref(context, "nativeId1", network.getNativeId());
                    AdPrefs.setStringPref(context, "smallNativeId1", network.getSmallNativeId());
                    AdPrefs.setStringPref(context, "rewardVideoId1", network.getRewardVideoId());
                    AdPrefs.setStringPref(context, "rewardedIntAd1", network.getRewardedIntAd());
                }
            }
        }

        // The flag is set here and tested again below before any ad is shown or any delay is
        // posted.
        adManager.started = true;
        // Created only once and kept in the static holder, so a later response reuses the same
        // manager and any app-open ad it already holds.
        if (AppOpenHolder.appOpenManager == null) {
            AppOpenHolder.appOpenManager = new AppOpenManager(application);
        }

        // When splash app-open is stored as false and ads are enabled (default true), the
        // package's AdManager singleton, a different type from the adManager field, starts loading
        // an interstitial so one may be ready for the checks below.
        if (!AdPrefs.getBooleanPref(context, "splashAppOpen", true))
            if (context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true))
                AdManager.getInstance().loadInterstitial(context, true);

        if (adManager.started) {
            Handler handler;
            Runnable runnable;
            // Default true, so with nothing stored the app-open path is taken; a ready app-open ad
            // is shown with MultiTaskCallback(callback, 2) and nothing is scheduled, otherwise
            // CastMenuRunnable moves on after the delay.
            if (context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("splashAppOpen", true)) {
                if (AppOpenHolder.appOpenManager.isAdAvailable()) {
                    AppOpenHolder.appOpenManager.showAdIfAvailable(new MultiTaskCallback(callback, 2));
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new CastMenuRunnable(adManager, callback, 2);
            } else {
                // An interstitial the singleton already holds is shown at once; one still loading
                // from the call above is not waited for here, and AdTaskRunnable with kind 1 is
                // scheduled instead.
                if (AdManager.getInstance().interstitialAd != null) {
                    adManager.showSplashInterstitial(context, callback);
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new AdTaskRunnable(adManager, context, callback, 1);
            }
            // Delay in milliseconds from splashTime, 2500 when never stored, so by default the
            // runnable runs on the main thread 2.5 seconds later.
            handler.postDelayed(runnable, context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("splashTime", 2500));
        }
    }

    @Override
    public void onFailure(Call<AdData> call, Throwable throwable) {
        // Every failure, whatever the Throwable, gets this same message; no AppOpenManager is
        // created and started stays unchanged on this path.
        Toast.makeText(context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        // The splash still moves on after the stored (or default) splash time, with no ad.
        new Handler(Looper.getMainLooper()).postDelayed(new CastMenuRunnable(adManager, callback, 2), context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("splashTime", 2500));
    }
}
