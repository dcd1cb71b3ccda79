package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;
import apps.casttv.screenmirroring.chromecast.admanager.SplashAdManager;
import apps.casttv.screenmirroring.chromecast.model.AdData;

import app.pellavik.ads.ActivityCallback;
import callbacks.AdTaskRunnable;

import e9.s5_2;

import app.ui.listeners.CastMenuRunnable;
import app.ui.listeners.MultiTaskCallback;

/**
 * Handles the ad configuration response: it stores the values in preferences, then decides how the
 * splash screen continues.
 */
public class AdConfigCallback implements eg.d_2<AdData> {
    public final SplashAdManager adManager;
    public final Context context;
    public final Application application;
    public final ActivityCallback callback;

    public AdConfigCallback(SplashAdManager adManager, Context context, Application application, ActivityCallback callback) {
        this.adManager = adManager;
        this.context = context;
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void a(eg.b_2<AdData> adRequest, eg.z_2<AdData> adResponse) {
        // The response body is also kept in AdPrefs.adData. When it is null nothing is stored and
        // the previously saved values stay in effect.
        AdData adData = AdPrefs.adData = adResponse.b;

        // Store the received ad configuration in the preferences
        if (adData != null) {
            AdPrefs.setIntPref(context, "splashTime", adData.getSplashTime());
            AdPrefs.setBooleanPref(context, "isAdEnabled", adData.isAdEnabled());
            AdPrefs.setBooleanPref(context, "isOnDemand", adData.isOnDemand());
            AdPrefs.setBooleanPref(context, "splashAppOpen", adData.isSplashAppOpen());
            AdPrefs.setStringPref(context, "intPref", adData.getIntPref());
            AdPrefs.setIntPref(context, "btnClickInterval", adData.getBtnClickInterval());
            AdPrefs.setIntPref(context, "intAdInterval", adData.getIntAdInterval());
            AdPrefs.setBooleanPref(context, "isRewardEnabled", adData.isRewardEnabled());
            AdPrefs.setIntPref(context, "backPressInterval", adData.getBackPressInterval());
            AdPrefs.setIntPref(context, "appOpenPriority", adData.getAppOpenPriority());
            AdPrefs.setBooleanPref(context, "isAppOpenBackFill", adData.isAppOpenBackFill());
            AdPrefs.setIntPref(context, "bannerPriority", adData.getBannerPriority());
            AdPrefs.setBooleanPref(context, "isBannerBackFill", adData.isBannerBackFill());
            AdPrefs.setIntPref(context, "intPriority", adData.getIntPriority());
            AdPrefs.setBooleanPref(context, "isIntBackFill", adData.isIntBackFill());
            AdPrefs.setIntPref(context, "nativePriority", adData.getNativePriority());
            AdPrefs.setBooleanPref(context, "isNativeBackFill", adData.isNativeBackFill());
            AdPrefs.setIntPref(context, "rewardPriority", adData.getRewardPriority());
            AdPrefs.setBooleanPref(context, "isRewardBackFill", adData.isRewardBackFill());
            AdPrefs.setBooleanPref(context, "isBackPressEnabled", adData.isBackPressEnabled());
            AdPrefs.setBooleanPref(context, "isBackPressMerge", adData.isBackPressMerge());
            AdPrefs.setIntPref(context, "backPressPriority", adData.getBackPressPriority());
            AdPrefs.setBooleanPref(context, "isBackPressFill", adData.isBackPressFill());
            AdPrefs.setStringPref(context, "qLink", adData.getQLink());
            AdPrefs.setBooleanPref(context, "qEnabled", adData.isQEnabled());
            AdPrefs.setStringPref(context, "btnBgColor", adData.getBtnBgColor());
            AdPrefs.setStringPref(context, "btnTxtColor", adData.getBtnTxtColor());
            AdPrefs.setStringPref(context, "adBtnBgColor", adData.getAdBtnBgColor());
            AdPrefs.setStringPref(context, "adBtnTxtColor", adData.getAdBtnTxtColor());
            AdPrefs.setBooleanPref(context, "adFlick", adData.isAdFlick());
            // The first network fills the "0" ids, every other one the "1" ids
            for (int i = 0; i < adData.getAdNetworks().size(); i++) {
                AdData.AdNetwork network = (AdData.AdNetwork) adData.getAdNetworks().get(i);
                // With three or more networks each later one overwrites the "1" ids, so the last
                // one wins. An empty list leaves all stored ids unchanged.
                if (i == 0) {
                    AdPrefs.setStringPref(context, "appOpenId0", network.getAppOpenId());
                    AdPrefs.setStringPref(context, "bannerId0", network.getBannerId());
                    AdPrefs.setStringPref(context, "intId0", network.getIntId());
                    AdPrefs.setStringPref(context, "nativeId0", network.getNativeId());
                    AdPrefs.setStringPref(context, "smallNativeId0", network.getSmallNativeId());
                    AdPrefs.setStringPref(context, "rewardVideoId0", network.getRewardVideoId());
                    AdPrefs.setStringPref(context, "rewardedIntAd0", network.getRewardedIntAdId());
                } else {
                    AdPrefs.setStringPref(context, "appOpenId1", network.getAppOpenId());
                    AdPrefs.setStringPref(context, "bannerId1", network.getBannerId());
                    AdPrefs.setStringPref(context, "intId1", network.getIntId());
                    AdPrefs.setStringPref(context, "nativeId1", network.getNativeId());
                    AdPrefs.setStringPref(context, "smallNativeId1", network.getSmallNativeId());
                    AdPrefs.setStringPref(context, "rewardVideoId1", network.getRewardVideoId());
                    AdPrefs.setStringPref(context, "rewardedIntAd1", network.getRewardedIntAdId());
                }
            }
        }

        adManager.started = true;
        // The app-open manager is created once and reused for later responses.
        if (s5_2.s == null) {
            s5_2.s = new AppOpenManager(application);
        }

        // With splash app-open off, an interstitial is preloaded if ads are enabled. Both flags
        // count as true when nothing is stored.
        if (!AdPrefs.getBooleanPref(context, "splashAppOpen", true))
            if (context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true))
                AdManager.getInstance().loadInterstitial(context, true);

        if (adManager.started) {
            Handler handler;
            Runnable runnable;
            // App-open mode shows a ready app-open ad at once, otherwise CastMenuRunnable
            // continues after the delay. Interstitial mode shows an already loaded interstitial,
            // otherwise AdTaskRunnable continues after the delay.
            if (context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("splashAppOpen", true)) {
                if (s5_2.s.isAdAvailable()) {
                    s5_2.s.showAdIfAvailable(new MultiTaskCallback(callback, 2));
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new CastMenuRunnable(adManager, callback, 2);
            } else {
                if (AdManager.getInstance().interstitialAd != null) {
                    adManager.showSplashInterstitial(context, callback);
                    return;
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new AdTaskRunnable(adManager, context, callback, 1);
            }
            // Delay in milliseconds from the stored splashTime, or 2500 when none was stored.
            handler.postDelayed(runnable, context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("splashTime", 2500));
        }
    }

    @Override
    public void b(eg.b_2<AdData> adRequest, Throwable throwable) {
        Toast.makeText(context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
    }
}
