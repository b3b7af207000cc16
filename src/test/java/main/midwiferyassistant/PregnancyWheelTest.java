/*
 * Exercises the PregnancyWheel activity and its RotationGestureDetector under Robolectric: held
 * plus and minus buttons, a two-finger twist and the store button are checked through the
 * activity's matrix and started intent, and the detector is fed hand-made events directly. Two
 * helpers carry the work: touch builds synthetic MotionEvents and degrees reads the rotation back
 * out of a Matrix, so every angle assertion uses one sign convention.
 */
package main.midwiferyassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PregnancyWheelTest {

    @Test
    public void heldButtonsTurnTheDiscUntilReleased() {
        PregnancyWheel activity = Robolectric.setupActivity(PregnancyWheel.class);

        float start = degrees(activity.matrix);
        // Holding a button for 20 ms of looper time must turn the disc at least 5 degrees, and
        // idling 20 ms more after release must leave it still, so turning stops on ACTION_UP.
        float afterPlus = hold(activity.findViewById(R.id.btnIncrease), activity);
        assertTrue(afterPlus - start >= 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(afterPlus, degrees(activity.matrix), 0.01f);

        float afterMinus = hold(activity.findViewById(R.id.btnDecrease), activity);
        assertTrue(afterPlus - afterMinus >= 5);
    }

    @Test
    public void twoFingersTurnTheDiscWithThem() {
        PregnancyWheel activity = Robolectric.setupActivity(PregnancyWheel.class);
        float start = degrees(activity.matrix);

        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300));
        // The index 1 shifted into the action marks pointer index 1, which touch gives id 1, as
        // the second finger going down.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300, 300, 300));
        // The second finger goes up and over: the line between them turns 45 degrees anticlockwise.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300, 300, 100));

        // degrees counts clockwise, so the fingers' 45-degree anticlockwise turn shows up as the
        // matrix angle falling by 45.
        assertEquals(start - 45, degrees(activity.matrix), 0.01f);
    }

    @Test
    public void commentButtonOpensTheStorePage() {
        PregnancyWheel activity = Robolectric.setupActivity(PregnancyWheel.class);
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.btnIncrease).getParent();
        // The button is found as the second child of btnIncrease's parent, so this test depends on
        // the child order of that container.
        buttons.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("bazaar://details?id=main.pregnancywheels", intent.getDataString());
        // Setting the package limits which app may resolve the intent to the named store app.
        assertEquals("com.farsitel.bazaar", intent.getPackage());
    }

    @Test
    public void detectorGivesTheTurnSinceTheLastMoveUntilAFingerLifts() {
        List<Float> angles = new ArrayList<>();
        // The listener stores every reported angle, so the list gains exactly one entry per
        // callback.
        RotationGestureDetector detector = new RotationGestureDetector(d -> angles.add(d.getAngle()));

        detector.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 100, 0));
        // The fingers start on a flat line at 0 degrees; moving the second to (0, -100), straight
        // above the first, puts the line at 90, a turn of +90; to (-100, 0) it reaches 180,
        // another +90; back to (0, -100) gives 90 - 180 = -90, inside ±180 so no wrap is applied.
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, -100));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, -100, 0));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, -100));
        // Lifting pointer id 1 clears the second finger, so the one-finger move after it gives no
        // callback and the list stays at three entries.
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 0, -100));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50));

        assertEquals(3, angles.size());
        assertEquals(90, angles.get(0), 0.01f);
        assertEquals(90, angles.get(1), 0.01f);
        assertEquals(-90, angles.get(2), 0.01f);
    }

    private static float hold(View button, PregnancyWheel activity) {
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
        return degrees(activity.matrix);
    }

    /** How far the matrix turns clockwise on the screen, in degrees. */
    private static float degrees(Matrix matrix) {
        // For a rotation by t, Matrix keeps sin t in MSKEW_Y and cos t in MSCALE_X, so atan2
        // recovers t between -180 and 180; a uniform scale multiplies both alike and leaves the
        // angle unchanged.
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** A touch event with one pointer per x, y pair, the pointer ids counting from 0. */
    private static MotionEvent touch(int action, float... xy) {
        // An odd number of coordinates drops the last one, since the division rounds down.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer index and id are equal, so the index shifted into an action also names the
            // pointer id.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0 and both precisions 1; the trailing zeros leave device id,
        // edge flags, source and flags unset.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
