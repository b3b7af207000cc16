/*
 * Shows one image with a second image drawn over it, where the second image can be turned by
 * holding the plus or minus button or by a two-finger rotation gesture. Every change edits the
 * shared matrix and then calls drawCanvas. drawCanvas repaints both images into bmOverlay and
 * shows it in img3. The activity also opens a store page on request and loads a banner ad.
 */
package main.midwiferyassistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PregnancyWheel extends Activity implements
		RotationGestureDetector.OnRotationGestureListener {
	private RotationGestureDetector mRotationDetector;
	Paint paint;
	/**
	 * bmOverlay is a mutable ARGB_8888 copy of mBitmap. It is sized like mBitmap and reused as the
	 * drawing target for every frame.
	 */
	Bitmap mBitmap, mBitmap2, bmOverlay;
	/**
	 * Holds the whole current transform of mBitmap2, so each rotation is added to the rotations
	 * before it.
	 */
	Matrix matrix = new Matrix();
	Matrix matrix2 = new Matrix();
	Matrix savedMatrix = new Matrix();
	ImageView img3;
	private AdView mAdView;
	
	// Opens the app's page in the Bazaar store
	public void sendComment(View view)
	{
		// Any failure, such as the store app not being installed, is caught and only printed.
		try {  
	        Intent marketIntent = new Intent(Intent.ACTION_EDIT);
	        marketIntent.setData(Uri.parse("bazaar://details?id="+ "main.pregnancywheels"));
	        marketIntent.setPackage("com.farsitel.bazaar");
	        startActivity(marketIntent);
	    } catch (Exception e) {  
	    	e.printStackTrace();
	    }

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// After finishing, the process is killed and the VM exited, so nothing of the app keeps
		// running.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnancy_wheel);
		mRotationDetector = new RotationGestureDetector(this);

		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(4);

		mBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.cal1);
		mBitmap2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.cal2);
		bmOverlay = mBitmap.copy(Bitmap.Config.ARGB_8888, true);

		img3 = findViewById(R.id.imageView1);

		// The offset scales with the bitmap width. For a width of 600 it moves the overlay 107 px
		// on both axes, before any rotation is applied.
		matrix2.postTranslate((107 * mBitmap.getWidth()) / 600f,
				(107 * mBitmap.getWidth()) / 600f);
		matrix.set(matrix2);
		drawCanvas();

		final Button btnPlus = findViewById(R.id.btnIncrease);

		btnPlus.setOnTouchListener(new View.OnTouchListener() {
			private Handler mHandler;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A second ACTION_DOWN while a loop is already running is ignored, so two
					// repeat loops never run at once.
					if (mHandler != null)
						return true;
					mHandler = new Handler();
					// Starts a repeat loop that keeps rotating until the finger is lifted.
					mHandler.postDelayed(mAction, 1);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					if (mHandler == null)
						return true;
					// On lift or cancel the pending run is removed, which stops the loop.
					mHandler.removeCallbacks(mAction);
					mHandler = null;
					break;
				}
				// Returning false leaves the button's normal press handling in place.
				return false;
			}

			Runnable mAction = new Runnable() {
				@Override
				public void run() {
					// Rotates 1 degree about (width/2, width/2), for example (300, 300) at width
					// 600. It then reposts itself after 1 ms while the button is held.
					matrix.postRotate(1, (300 * mBitmap.getWidth()) / 600f,
							(300 * mBitmap.getWidth()) / 600f);
					matrix2.set(matrix);
					drawCanvas();

					mHandler.postDelayed(this, 1);
				}
			};
		});
		final Button btnMinus = findViewById(R.id.btnDecrease);
		btnMinus.setOnTouchListener(new View.OnTouchListener() {
			private Handler mHandler;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (mHandler != null)
						return true;
					mHandler = new Handler();
					mHandler.postDelayed(mAction, 1);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					if (mHandler == null)
						return true;
					mHandler.removeCallbacks(mAction);
					mHandler = null;
					break;
				}
				return false;
			}

			Runnable mAction = new Runnable() {
				@Override
				public void run() {
					// Same loop as the plus button, but it turns the other way by 1 degree.
					matrix.postRotate(-1, (300 * mBitmap.getWidth()) / 600f,
							(300 * mBitmap.getWidth()) / 600f);
					matrix2.set(matrix);
					drawCanvas();
					System.out.println("Performing action...");
					mHandler.postDelayed(this, 1);
				}
			};
		});

		//-----------------  Google Ad Service
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void drawCanvas() {

		Canvas canvas = new Canvas(bmOverlay);
		canvas.setBitmap(bmOverlay);
		// Clearing first keeps the previous frame from showing through. The base image is then
		// drawn untransformed and the rotated image on top.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawBitmap(mBitmap, new Matrix(), null);
		canvas.drawBitmap(mBitmap2, matrix, null);

		img3.setImageBitmap(bmOverlay);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Each touch goes to the rotation detector before the default handling.
		mRotationDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean OnRotation(RotationGestureDetector rotationDetector) {
		float angle = rotationDetector.getAngle();
		// The gesture angle is negated and added to matrix about the same pivot as the buttons
		// use.
		matrix.postRotate(-angle, (300 * mBitmap.getWidth()) / 600f,
				(300 * mBitmap.getWidth()) / 600f);
		drawCanvas();
		Log.d("RotationGestureDetector", "Rotation: " + Float.toString(angle));

		return true;
	}

}
