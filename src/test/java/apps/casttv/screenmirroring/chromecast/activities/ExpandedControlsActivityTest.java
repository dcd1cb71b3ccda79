/*
 * Opens the expanded controls screen and checks that its options menu holds a visible cast route
 * button.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The expanded controls screen opens with the cast button in its action bar. */
@RunWith(RobolectricTestRunner.class)
public class ExpandedControlsActivityTest {

    @Test
    public void opensWithItsCastButton() {
        ExpandedControlsActivity screen = Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get();
        // Lets the options menu be created before the shadow reads it.
        TestHost.idle();
        Menu menu = shadowOf(screen).getOptionsMenu();
        assertTrue(menu.findItem(R.id.media_route_menu_item_custom).isVisible());
    }
}
