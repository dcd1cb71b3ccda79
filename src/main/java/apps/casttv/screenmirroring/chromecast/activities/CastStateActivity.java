/*
 * Subclasses must assign both castContext and castStateListener in onCreate. onResume and onPause
 * use them without a null check, so a missing castContext throws there. setUpCastButton is meant
 * for onCreateOptionsMenu, and each subclass keeps the returned item in its own field.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import apps.casttv.screenmirroring.chromecast.R;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;

/**
 * The start and main screens: a cast button in the action bar, and a cast-state listener (set in
 * onCreate) that hears the cast state while the screen is resumed.
 */
public abstract class CastStateActivity extends AppCompatActivity {
    public CastContext castContext;
    public CastStateListener castStateListener;

    /** Adds the cast menu and returns its route item. */
    public MenuItem setUpCastButton(Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);
        // The returned item is the one holding the media route button; it is built on the
        // application context rather than the activity.
        return CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so the listener is registered at most once per
        // resume.
        castContext.addCastStateListener(castStateListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        castContext.removeCastStateListener(castStateListener);
    }
}
