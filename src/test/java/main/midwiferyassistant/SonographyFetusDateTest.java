/*
 * Types dates into the SonographyFetusDate screen's boxes and checks the fetal age toast from the
 * calculate button, first for two filled-in cases and then for one emptied box. The activity is
 * kept in a field so the enter helper can reach it; enter takes alternating view ids and texts and
 * sets each box in turn.
 */
package main.midwiferyassistant;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SonographyFetusDateTest {

    private SonographyFetusDate activity;

    @Test
    public void countsWeeksAndDaysAndAsksForEmptyBoxes() {
        activity = Robolectric.setupActivity(SonographyFetusDate.class);

        enter(R.id.edtMenseYear, "1396", R.id.edtMenseMonth, "11", R.id.edtMenseDay, "18",
                R.id.edtTodayYear, "1397", R.id.edtTodayMonth, "2", R.id.edtTodayDay, "3",
                R.id.edtTextWeek, "2", R.id.edtTextDay, "1");
        activity.findViewById(R.id.btnCalculateFetusAge).performClick();
        assertEquals("13 Weeks  0 Days", ShadowToast.getTextOfLatestToast());

        // Every box is set again so nothing from the first case carries over; with the week and
        // day boxes at 0, the result depends only on the two dates.
        enter(R.id.edtMenseYear, "1396", R.id.edtMenseMonth, "1", R.id.edtMenseDay, "10",
                R.id.edtTodayYear, "1396", R.id.edtTodayMonth, "3", R.id.edtTodayDay, "5",
                R.id.edtTextWeek, "0", R.id.edtTextDay, "0");
        activity.findViewById(R.id.btnCalculateFetusAge).performClick();
        assertEquals("8 Weeks  1 Days", ShadowToast.getTextOfLatestToast());

        // Only today's month is cleared; the other boxes keep the second case's values, so the
        // empty-fields message comes from this one box, and three toasts in all shows each click
        // made exactly one.
        enter(R.id.edtTodayMonth, "");
        activity.findViewById(R.id.btnCalculateFetusAge).performClick();
        assertEquals("لطفا فیلد های خالی را پر کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    private void enter(Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }
}
