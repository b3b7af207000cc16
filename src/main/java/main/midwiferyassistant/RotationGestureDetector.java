package main.midwiferyassistant;

import android.view.MotionEvent;

/**
 * Follows two fingers on the screen. At each move while both are down, the angle is how far the
 * line through them turned since the previous move, in degrees, positive when it turns
 * anticlockwise on the screen.
 */
public class RotationGestureDetector {

	private static final int INVALID_POINTER_ID = -1;

	public interface OnRotationGestureListener {
		boolean OnRotation(RotationGestureDetector rotationDetector);
	}

	private final OnRotationGestureListener mListener;
	private int ptrID1 = INVALID_POINTER_ID, ptrID2 = INVALID_POINTER_ID;
	private float x1, y1, x2, y2;
	private float mAngle;

	public RotationGestureDetector(OnRotationGestureListener listener) {
		mListener = listener;
	}

	public float getAngle() {
		return mAngle;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			ptrID1 = event.getPointerId(event.getActionIndex());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (ptrID1 == INVALID_POINTER_ID || ptrID2 != INVALID_POINTER_ID)
				break;
			ptrID2 = event.getPointerId(event.getActionIndex());
			follow(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (ptrID1 == INVALID_POINTER_ID || ptrID2 == INVALID_POINTER_ID)
				break;
			float before = lineAngle(x1, y1, x2, y2);
			follow(event);
			mAngle = lineAngle(x1, y1, x2, y2) - before;
			if (mAngle < -180)
				mAngle += 360;
			if (mAngle > 180)
				mAngle -= 360;
			mListener.OnRotation(this);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ptrID1 = INVALID_POINTER_ID;
			ptrID2 = INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger ends the gesture; the one left down starts the next.
			int up = event.getPointerId(event.getActionIndex());
			if (up == ptrID1)
				ptrID1 = ptrID2;
			ptrID2 = INVALID_POINTER_ID;
			break;
		}
		return true;
	}

	private void follow(MotionEvent event) {
		x1 = event.getX(event.findPointerIndex(ptrID1));
		y1 = event.getY(event.findPointerIndex(ptrID1));
		x2 = event.getX(event.findPointerIndex(ptrID2));
		y2 = event.getY(event.findPointerIndex(ptrID2));
	}

	// Screen y grows downwards, so it is negated to make anticlockwise positive.
	private static float lineAngle(float x1, float y1, float x2, float y2) {
		return (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
	}
}
