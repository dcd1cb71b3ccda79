/*
 * Shows the cast framework's expanded controller screen with the app's cast menu added. After the
 * superclass builds its own menu, that menu's media route item is set up as a cast button.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.view.Menu;

import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedControlsActivity extends ExpandedControllerActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast, menu);
        Intrinsics.checkNotNull(menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item_custom);
        return true;
    }
}
