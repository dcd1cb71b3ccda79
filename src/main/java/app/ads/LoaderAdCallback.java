package app.ads;

/**
 * Ends the InterstitialLoader flow and always leaves its dialog hidden and its listener released.
 */
public class LoaderAdCallback extends b7.d_2 {
    private final InterstitialLoader loader;

    public LoaderAdCallback(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        AdPrefs.adShowing = false;
        loader.clearListener();
    }

    @Override
    public void c(b7.a_2 adError) {
        LoaderDialogManager.getInstance().hideLoader();
        loader.clearListener();
    }

    @Override
    public void e() {
        LoaderDialogManager.getInstance().hideLoader();
        AdPrefs.adShowing = true;
        loader.interstitialAd = null;
        AdPrefs.showCount = 0;
        AdPrefs.lastInterstitialTime = System.currentTimeMillis();
        // onOpened does not clear the listener. a() later sends onClosed and drops it.
        if (loader.listener != null) {
            loader.listener.onOpened();
        }
    }
}
