/*
 * Ad callback for the playlist screen. When the ad closes, stopAndFinish ends the screen, and
 * opening the ad is reported to AdConfig.
 */
package app.ui.listeners;

import utils.AdConfig;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

public final class PlaylistNavigationListener
    implements app.ads.AdListener
{

    public PlaylistNavigationListener(CastPlaylistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClosed()
    {
        CastPlaylistActivity.stopAndFinish(activity);
    }

    @Override
    public void onOpened()
    {
        AdConfig.onAdOpened(activity);
    }

    public final CastPlaylistActivity activity;
}
