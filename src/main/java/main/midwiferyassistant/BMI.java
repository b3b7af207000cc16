/*
 * Computes a body mass index from two text fields and shows it in a toast, while a frame animation
 * slides a sprite across a background picture in an ImageView and a banner ad loads below.
 * onCreate decodes the background and the first frame, wires the calculate button and posts
 * timerRunnable. Each run of timerRunnable loads the next frame bitmap and calls drawCanvas, which
 * moves the sprite and repaints the shared bmOverlay bitmap. onDestroy removes the pending
 * runnable so the loop ends with the activity.
 */
package main.midwiferyassistant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BMI extends Activity {

    private AdView mAdView;

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
    Date dateObject;
    int dayMense=0;
    int monthMense=0;
    int yearMense=0;
    int picX=0;
    int picY=0;
    /**
     * Count of frame drawables named picName followed by 1 up to this number; the runnable wraps
     * its counter back to 0 when it reaches it.
     */
    int NumberOfPics=5;
    String picName = "c";
    Matrix matrix = new Matrix();
    Bitmap mBitmap;
    Bitmap mBitmap2;
    /**
     * Mutable copy of the background, the same size, that drawCanvas clears and repaints on every
     * tick.
     */
    Bitmap bmOverlay ;
    ImageView img3;
    /**
     * Both are replaced by the parsed field values on each click that passes the empty checks.
     */
    float weight=0;
    float height=1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi_layout);

        // Starts the animation loop. After this first post, the runnable reposts itself every 100
        // ms until onDestroy removes it.
        timerHandler.postDelayed(timerRunnable, 10);//how much time later

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.baby1);
        mBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
        mBitmap2 = mBitmap2.copy(Bitmap.Config.ARGB_8888, true);
        // decodeResource returns an immutable bitmap, and a Canvas can only draw into a mutable
        // one, so the overlay is an ARGB_8888 mutable copy.
        bmOverlay = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        img3 = findViewById(R.id.imageView);
        // Starting x at the overlay's width puts the sprite just past the right edge, so it slides
        // in from the right.
        picX=bmOverlay.getWidth();

        final EditText txWeight =findViewById(R.id.edtTextWeight);
        txWeight.setText("60");
        final EditText txHeight =findViewById(R.id.edtTextHeight);
        txHeight.setText("150");
        findViewById(R.id.btnCalculateBMI).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is true only for an empty field; then a toast is shown and the click
                // returns, leaving the earlier weight and height in place.
                if (txWeight.getText().toString().matches(""))
                {
                    Toast.makeText(BMI.this,"لطفا فیلد های خالی را پر کنید",Toast.LENGTH_SHORT).show();
                    return;
                }
                else{weight=Integer.parseInt(txWeight.getText().toString());
                }
                if (txHeight.getText().toString().matches(""))
                {
                    Toast.makeText(BMI.this,"لطفا فیلد های خالی را پر کنید",Toast.LENGTH_SHORT).show();
                    return;
                }
                else{height=Integer.parseInt(txHeight.getText().toString());
                }
                // The 0.0001 factor turns a squared height in centimetres into square metres: 60
                // and 150 give 60 / (22500 × 0.0001) = 60 / 2.25 ≈ 26.67, shown with two decimals.
                float BmiAnswer=weight/(height*height*0.0001F);
                Toast.makeText(getBaseContext(),String.format("%.02f",BmiAnswer),Toast.LENGTH_LONG).show();
            }
        });

        /////*******************************************************************************///
       //                          Admob Codes                                                //
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }

    /**
     * Index of the frame last shown, shared only with timerRunnable.
     */
    int j=0;
    Handler timerHandler = new Handler();
    Runnable timerRunnable = new Runnable() {


        public void run() {
            // this is how to do something later
            j++;
            String NewPicName=picName+j;
            // Resolves the frame drawable by name at run time, so a drawable named "c" plus each
            // value j takes has to exist.
            int picIDs=getResources().getIdentifier(NewPicName,"drawable", getPackageName());
            // The previous frame's pixels are released before the next one is decoded, so only one
            // frame bitmap is kept.
            mBitmap2.recycle();
            mBitmap2=null;
            mBitmap2 = BitmapFactory.decodeResource(getResources(), picIDs);
            mBitmap2 = mBitmap2.copy(Bitmap.Config.ARGB_8888, true);
            drawCanvas();
            // With NumberOfPics at 5, j runs 1 to 5 and then resets to 0, so the next run shows
            // frame 1 again.
            if (j==NumberOfPics){j=0;}
            timerHandler.postDelayed(this, 100);//how much time later
        }
    };
    private void drawCanvas()
    {
        // Each tick moves the sprite 7 px left; once it is fully past the left edge it jumps back
        // to the right edge. With a 700 px overlay and a 140 px sprite a pass takes 121 ticks, a
        // little over 12 seconds at 100 ms each.
        picX=picX-7;
        if(picX<-mBitmap2.getWidth())
        {
            picX=bmOverlay.getWidth();
        }
        matrix.reset();
        // The y offset lines up the sprite's bottom with the overlay's bottom.
        matrix.postTranslate(picX,bmOverlay.getHeight()-mBitmap2.getHeight());
        Canvas comboImage = new Canvas(bmOverlay);
        comboImage.setBitmap(bmOverlay);
        // Clearing and then redrawing the untouched background mBitmap erases the sprite at its
        // old position before it is drawn at the new one.
        comboImage.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        comboImage.drawBitmap(mBitmap, new Matrix(), null);
        comboImage.drawBitmap(mBitmap2, matrix, null);
        img3.setImageBitmap(bmOverlay);
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

}
