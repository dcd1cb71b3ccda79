/*
 * Opens the brands screen twice, because the list is shared between visits, and checks the second
 * screen's list and its first row.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The TV brands screen: a sorted list with "Other" last, and a tap goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TvBrandsActivityTest {

    @Test
    public void listsTheBrandsSortedWithOneOtherLastAndATapOpensTheMainScreen() {
        // A second visit reuses the shared list and must still end in a single "Other".
        Robolectric.buildActivity(TvBrandsActivity.class).setup();
        TvBrandsActivity brands = Robolectric.buildActivity(TvBrandsActivity.class).setup().get();
        TestHost.idle();

        // brandList is read directly, so these checks cover the data behind the adapter rather
        // than the row text.
        List<Object> shown = brands.brandList;
        assertEquals("Other", shown.get(shown.size() - 1));
        assertEquals(1, Collections.frequency(shown, "Other"));
        // Everything but the last entry must already be in String natural order, which is
        // case-sensitive, so "b" sorts after "Z".
        List<Object> sorted = new ArrayList<>(shown.subList(0, shown.size() - 1));
        Collections.sort(sorted, (a, b) -> ((String) a).compareTo((String) b));
        assertEquals(sorted, shown.subList(0, shown.size() - 1));

        RecyclerView list = brands.findViewById(R.id.recTV);
        // The first row's label matches the first entry, and tapping that row opens MainActivity
        // and finishes this screen.
        assertEquals(shown.get(0), TestHost.text(TestHost.row(list, 0), R.id.txtName));
        TestHost.tap(brands, TestHost.row(list, 0), MainActivity.class);
        assertTrue(brands.isFinishing());
    }
}
