/*
 * Drives the BMI activity under Robolectric: one test types weight and height and reads the toast
 * the calculate button shows, one samples the banner bitmap after each simulated 100 ms of
 * main-looper time to check the moving figure's step, frames and wrap, and one checks that the
 * movement stops once the activity is destroyed. The tests read the activity's picX, mBitmap2 and
 * bmOverlay fields directly, so those must stay reachable from this package.
 */
package main.midwiferyassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BMITest {

    private static final String FILL_EMPTY_FIELDS = "لطفا فیلد های خالی را پر کنید";

    @Test
    public void showsBmiAndAsksForEmptyFields() {
        BMI activity = Robolectric.setupActivity(BMI.class);
        EditText weight = activity.findViewById(R.id.edtTextWeight);
        EditText height = activity.findViewById(R.id.edtTextHeight);

        weight.setText("80");
        height.setText("180");
        activity.findViewById(R.id.btnCalculateBMI).performClick();
        // 80 / (1.8 × 1.8) = 24.691..., so the toast shows the result rounded to two decimals,
        // with the height typed in centimetres.
        assertEquals("24.69", ShadowToast.getTextOfLatestToast());

        // Each box left empty in turn must give the same message instead of a number; the count of
        // three at the end shows each of the three clicks made exactly one toast.
        height.setText("");
        activity.findViewById(R.id.btnCalculateBMI).performClick();
        assertEquals(FILL_EMPTY_FIELDS, ShadowToast.getTextOfLatestToast());
        weight.setText("");
        height.setText("150");
        activity.findViewById(R.id.btnCalculateBMI).performClick();
        assertEquals(FILL_EMPTY_FIELDS, ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    /**
     * Native graphics mode is needed so the banner bitmap holds real drawn pixels for getPixel to
     * read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerWalksLeftFrameByFrameAndWraps() {
        BMI activity = Robolectric.setupActivity(BMI.class);
        ImageView banner = activity.findViewById(R.id.imageView);
        int[] frames = new int[6];
        for (int tick = 0; tick < frames.length; tick++) {
            int x = activity.picX;
            // Each 100 ms of looper time must move the figure exactly 7 pixels left, one step per
            // tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(x - 7, activity.picX);
            Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
            int bottom = shown.getHeight() - 1;
            // The pixel one column into the figure on the bottom row serves as a fingerprint of
            // the frame being shown.
            frames[tick] = shown.getPixel(activity.picX + 1, bottom);
            // The frame stands on the banner's bottom edge: just above it, the background shows.
            assertEquals(shown.getPixel(0, 0), shown.getPixel(activity.picX + 1, bottom - activity.mBitmap2.getHeight()));
        }
        // The first five samples all differ and the sixth matches the first, so the figure cycles
        // through five frames.
        for (int i = 0; i < 5; i++) {
            for (int k = i + 1; k < 5; k++) {
                assertNotEquals(frames[i], frames[k]);
            }
        }
        assertEquals(frames[0], frames[5]);

        // Ticks until the next step would carry the figure wholly past the left edge; the step
        // after that must put it back at the overlay's right edge instead of at a negative x.
        while (activity.picX - 7 >= -activity.mBitmap2.getWidth()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(activity.bmOverlay.getWidth(), activity.picX);
    }

    @Test
    public void bannerStopsWhenTheScreenCloses() {
        // Destroying right after setup and then letting a full second of ticks pass must leave
        // picX unchanged, so the test fails if a tick still runs after the screen closes.
        BMI activity = Robolectric.buildActivity(BMI.class).setup().destroy().get();
        int x = activity.picX;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(x, activity.picX);
    }
}
