/*
 * Builds the configuration the Google Cast framework reads through OptionsProvider: the receiver
 * application ID comes from the app_id string resource, the namespace list is empty, launch
 * options are default, and media options name the framework's MediaIntentReceiver with default
 * notification settings. getCastOptions needs the Context only to resolve that resource, and
 * getAdditionalSessionProviders adds nothing.
 */
package apps.casttv.screenmirroring.chromecast.cast;

import android.content.Context;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.ExpandedControlsActivity;

import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        notificationBuilder.setTargetActivityClassName(ExpandedControlsActivity.class.getName());
        NotificationOptions notificationOptions = notificationBuilder.build();
        new NotificationOptions.Builder().build();
        String targetActivityName = ExpandedControlsActivity.class.getName();
        new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", targetActivityName, null,
                notificationOptions, false, true);
        CredentialsData credentialsData = new CredentialsData("{\"userId\": \"abc\"}", "android");
        LaunchOptions launchOptions = new LaunchOptions();
        launchOptions.setRelaunchIfRunning(false);
        launchOptions.v = credentialsData;
        ArrayList<String> namespaces = new ArrayList<>();
        LaunchOptions defaultLaunchOptions = new LaunchOptions();
        // Resolved from resources on each call, so changing the receiver ID means editing the
        // app_id string, not this class.
        String receiverAppId = context.getString(R.string.app_id);
        NotificationOptions defaultNotificationOptions = new NotificationOptions.Builder().build();
        // The receiver is passed as a class-name string, so a typo fails only at runtime; the
        // target activity argument here is null.
        CastMediaOptions mediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null, null, defaultNotificationOptions, false, true);
        // Every argument is positional, so reordering or inserting one silently changes which
        // option it sets; the namespace list, launch options and media options are the ones built
        // just above.
        return new CastOptions(receiverAppId, namespaces, false, defaultLaunchOptions, true, mediaOptions, true,
                0.05000000074505806, false, false, false);
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null rather than a list, so no extra session providers are supplied here.
        return null;
    }
}
