package app.ads;

/**
 * Releases interstitialListener on both close paths, so it gets onClosed once.
 */
public class InterstitialAdCallback extends b7.d_2 {
    private final AdManager adManager;

    public InterstitialAdCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void a() {
        AdPrefs.adShowing = false;
        if (adManager.interstitialListener != null) {
            adManager.interstitialListener.onClosed();
            adManager.interstitialListener = null;
        }
    }

    @Override
    public void c(b7.a_2 adError) {
        if (adManager.interstitialListener != null) {
            adManager.interstitialListener.onClosed();
            adManager.interstitialListener = null;
        }
    }

    @Override
    public void e() {
        AdPrefs.adShowing = true;
        // Clearing the slot lets loadInterstitial fetch a new ad.
        adManager.interstitialAd = null;
    }
}
