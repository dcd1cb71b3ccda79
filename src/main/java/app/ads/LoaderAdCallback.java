/*
 * Full-screen callback for the ad loaded by InterstitialLoader. It closes the loader dialog once
 * the ad shows or fails, resets showCount and records the show time. It reports to the loader's
 * listener: onOpened when the ad shows, onClosed on dismissal or failure.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class LoaderAdCallback extends FullScreenContentCallback {
    private final InterstitialLoader loader;

    public LoaderAdCallback(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdPrefs.adShowing = false;
        loader.clearListener();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog opened by loadInterstitial must close here as well, since the ad never
        // showed.
        LoaderDialogManager.getInstance().hideLoader();
        loader.clearListener();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        LoaderDialogManager.getInstance().hideLoader();
        AdPrefs.adShowing = true;
        loader.interstitialAd = null;
        AdPrefs.showCount = 0;
        AdPrefs.lastInterstitialTime = System.currentTimeMillis();
        // onOpened does not clear the listener. clearListener() later sends onClosed and drops it.
        if (loader.listener != null) {
            loader.listener.onOpened();
        }
    }
}
