/*
 * Starts an interstitial ad when a view is clicked, choosing which host screen to cast to and
 * which listener to give AdManager by the type code set at construction. The host activity is held
 * as a plain Object and cast back to its class in onClick.
 */
package app.ui.listeners;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import androidx.appcompat.app.AppCompatActivity;

public final class AdClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AdClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 expects a CastPlaylistActivity host and every other value expects a
        // CastVideoActivity, so a host that does not match its type fails at the cast.
        switch (type) {
            case 0: {
                CastPlaylistActivity activity = (CastPlaylistActivity) target;
                AdManager.getInstance().showInterstitial(activity, new PlaylistNavigationListener(activity));
                return;
            }
            default: {
                CastVideoActivity activity = (CastVideoActivity) target;
                AdManager.getInstance().showInterstitial(activity, new CastVideoCallbacks(activity));
                return;
            }
        }
    }
}
