/*
 * Gets the shared CastContext first, then builds a Retrofit client from the stored base URL and
 * queues the ad config request. AdConfigCallback receives the AdManager, this activity, the
 * application and an ActivityCallback of kind 0, and handles the response. The splash layout stays
 * on screen until that callback moves on.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.ads.AdConfigCallback;
import app.ads.AdDataService;
import app.ads.AdServiceHolder;
import app.pellavik.ads.ActivityCallback;

import com.google.android.gms.cast.framework.CastContext;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher screen: fetches the ad config ({packageName}.json); AdConfigCallback stores it and
 * moves on to StartActivity through ActivityCallback.navigateFromSplash. A failed fetch shows a
 * toast and moves on just the same.
 */
public final class SplashActivity extends AppCompatActivity {
    /** The ad config server's base URL is a setting: String {@link #KEY_AD_CONFIG_URL} of the {@link #PREFS} preferences. */
    public static final String PREFS = "settings";
    public static final String KEY_AD_CONFIG_URL = "adConfigUrl";
    public static final String DEFAULT_AD_CONFIG_URL = "http://127.0.0.1:8090/";

    /** Read by navigateFromSplash to tell whether a cast session is already running. */
    public CastContext castContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        castContext = CastContext.getSharedInstance(this);
        // The client goes into the static AdServiceHolder.client before the request is made, and
        // the request below is built from it.
        AdServiceHolder.client = new Retrofit.Builder()
                .baseUrl(getAdConfigUrl(this))
                .addConverterFactory(GsonConverterFactory.create())
                // The callback runs on the main thread, as Retrofit's default does on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        AdServiceHolder.client.create(AdDataService.class)
                .fetchAdData(getPackageName())
                .enqueue(new AdConfigCallback(AdManager.getInstance(), this, getApplication(), new ActivityCallback(this, 0)));
    }

    /** The ad config server's base URL, ending in "/"; this machine unless the setting says otherwise. */
    public static String getAdConfigUrl(Context context) {
        // When the key is absent, DEFAULT_AD_CONFIG_URL is returned.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_AD_CONFIG_URL, DEFAULT_AD_CONFIG_URL);
    }
}
