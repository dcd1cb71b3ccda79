/*
 * Forwards an ad's close to the stored ActivityCallback so the splash moves on; a null callback
 * makes the close a no-op, and opening does nothing.
 */
package app.ads;

import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.pellavik.ads.ActivityCallback;

public class AdCallbackAdapter implements AdListener {
    public final ActivityCallback callback;

    public AdCallbackAdapter(AdManager manager, ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClosed() {
        if (callback != null) callback.navigateFromSplash();
    }

    @Override
    public void onOpened() {
    }
}
