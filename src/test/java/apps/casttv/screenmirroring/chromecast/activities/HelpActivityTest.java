/*
 * Checks the help screen's seven question rows, with views named consLayN, txtDN and imgN. Tapping
 * a row's layout opens its answer and turns its arrow up, tapping it again closes both, and no
 * other row changes.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.casttv.screenmirroring.chromecast.R;

/** The help screen: each question's row shows and hides its own answer and flips its own arrow. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Set by the test before any helper below runs.
     */
    private HelpActivity help;

    private View view(String name, int row) {
        // Looks up the id by its name plus the row number (for example "txtD" and 3), so the
        // layout's ids must keep that pattern for rows 1 to 7.
        return help.findViewById(help.getResources().getIdentifier(name + row, "id", help.getPackageName()));
    }

    private void assertOnlyOpen(int open) {
        // Passing 0 checks that every row is closed, since rows run from 1 to 7.
        for (int row = 1; row <= 7; row++) {
            assertEquals("answer " + row, row == open ? View.VISIBLE : View.GONE, view("txtD", row).getVisibility());
            int arrow = shadowOf(((ImageView) view("img", row)).getDrawable()).getCreatedFromResId();
            assertEquals("arrow " + row, row == open ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down, arrow);
        }
    }

    @Test
    public void eachQuestionTogglesItsOwnAnswerAndArrow() {
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertOnlyOpen(0);
        // Each row is opened and closed again before the next one, so at most one answer is open
        // at any time.
        for (int row = 1; row <= 7; row++) {
            view("consLay", row).performClick();
            assertOnlyOpen(row);
            view("consLay", row).performClick();
            assertOnlyOpen(0);
        }
    }
}
