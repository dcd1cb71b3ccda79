package apps.casttv.screenmirroring.chromecast.activities;

import android.view.Menu;

import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.R;
import c8.a_2;

public final class ExpandedControlsActivity extends a_2 {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass menu is built first, then the cast menu and its route item are added.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast, menu);
        Intrinsics.checkNotNull(menu);
        x7.a_2.a(this, menu, R.id.media_route_menu_item_custom);
        return true;
    }
}
