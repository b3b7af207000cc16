/*
 * Checks that tapping option buttons on the BishapDetermination screen updates the score text in
 * txtResult and the buttons' background colours.
 */
package main.midwiferyassistant;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BishapDeterminationTest {

    @Test
    public void tappedButtonsSetTheScoreAndHighlight() {
        BishapDetermination activity = Robolectric.setupActivity(BishapDetermination.class);
        TextView result = activity.findViewById(R.id.txtResult);

        activity.findViewById(R.id.btn02).performClick();
        activity.findViewById(R.id.button10).performClick();
        assertEquals("4=نمره بیشاپ", result.getText().toString());

        // btn01 takes the place of btn02 in its group: the total drops by one, btn01 turns blue
        // and both other buttons of that group go back to grey, while button10 in the other group
        // stays blue.
        activity.findViewById(R.id.btn01).performClick();
        assertEquals("3=نمره بیشاپ", result.getText().toString());
        assertEquals(Color.BLUE, background(activity, R.id.btn01));
        assertEquals(Color.parseColor("#d6d7d7"), background(activity, R.id.btn00));
        assertEquals(Color.parseColor("#d6d7d7"), background(activity, R.id.btn02));
        assertEquals(Color.BLUE, background(activity, R.id.button10));
    }

    /**
     * Throws ClassCastException unless the view's background is a plain ColorDrawable.
     */
    private static int background(BishapDetermination activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
