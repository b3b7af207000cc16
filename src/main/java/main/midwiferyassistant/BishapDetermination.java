/*
 * Adds up five selections into one score shown in a text view, with a banner ad loaded below. Each
 * of the five button groups has its own handler that parses the clicked button's tag as an
 * integer, stores it in that group's field, recomputes the total from all five fields and
 * highlights the clicked button blue after greying the rest of its group. onCreate binds the
 * buttons to fields, highlights the first button of each group and shows 0 before any click.
 */
package main.midwiferyassistant;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BishapDetermination extends AppCompatActivity {

    TextView textView;
    /**
     * Recomputed from the five group fields on every click, not adjusted step by step, so clicking
     * the same button twice or switching within a group never counts a value twice.
     */
    int totalCalculation = 0;
    /**
     * Value of the selected button in each group, starting at 0 so the total is 0 until a button
     * is clicked.
     */
    int dilatasionNo = 0;
    int efasmanNo = 0;
    int jaygahNo = 0;
    int gavamNo = 0;
    int mogeiatNo = 0;
    Button  bt00, bt01, bt02, bt03, bt10, bt11, bt12, bt13;
    Button bt20, bt21, bt22, bt23;
    Button bt30, bt31, bt32;
    Button bt40, bt41, bt42;
    private AdView mAdView;



    /**
     * Receives the clicked button as a View, whose tag has to hold an integer string. For example
     * a tag of "2" sets this group to 2, and with the other groups at 1, 0, 2 and 1 the label
     * shows 6.
     */
    public void calculateDilatasion(View view) {
        Button n = (Button) view;
        dilatasionNo = Integer.parseInt(n.getTag().toString());

        totalCalculation = dilatasionNo + efasmanNo + jaygahNo + gavamNo + mogeiatNo;
        textView.setText(Integer.toString(totalCalculation) + "=نمره بیشاپ");

        // Greying all four buttons of the group before painting the clicked one blue leaves one
        // highlighted button per group; in the other order the clicked button would end up grey.
        bt00.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt01.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt02.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt03.setBackgroundColor(Color.parseColor("#d6d7d7"));

        n.setBackgroundColor(Color.BLUE);
    }

    /**
     * Same steps as calculateDilatasion, for the bt10 to bt13 group, storing into efasmanNo.
     */
    public void calculateEfasman(View view) {
        Button n = (Button) view;
        efasmanNo = Integer.parseInt(n.getTag().toString());

        totalCalculation = dilatasionNo + efasmanNo + jaygahNo + gavamNo + mogeiatNo;
        textView.setText(Integer.toString(totalCalculation) + "=نمره بیشاپ");

        bt10.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt11.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt12.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt13.setBackgroundColor(Color.parseColor("#d6d7d7"));
        n.setBackgroundColor(Color.BLUE);
    }

    /**
     * Same steps, for the bt20 to bt23 group, storing into jaygahNo.
     */
    public void calculateJaygah(View view) {
        Button n = (Button) view;
        jaygahNo = Integer.parseInt(n.getTag().toString());

        totalCalculation = dilatasionNo + efasmanNo + jaygahNo + gavamNo + mogeiatNo;
        textView.setText(Integer.toString(totalCalculation) + "=نمره بیشاپ");

        bt20.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt21.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt22.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt23.setBackgroundColor(Color.parseColor("#d6d7d7"));
        n.setBackgroundColor(Color.BLUE);
    }

    /**
     * Same steps, for the three-button bt30 to bt32 group, storing into gavamNo.
     */
    public void calculateGavam(View view) {
        Button n = (Button) view;
        gavamNo = Integer.parseInt(n.getTag().toString());

        totalCalculation = dilatasionNo + efasmanNo + jaygahNo + gavamNo + mogeiatNo;
        textView.setText(Integer.toString(totalCalculation) + "=نمره بیشاپ");

        bt30.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt31.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt32.setBackgroundColor(Color.parseColor("#d6d7d7"));
        n.setBackgroundColor(Color.BLUE);
    }

    /**
     * Same steps, for the three-button bt40 to bt42 group, storing into mogeiatNo.
     */
    public void calculateMogeiat(View view) {
        Button n = (Button) view;
        mogeiatNo = Integer.parseInt(n.getTag().toString());

        totalCalculation = dilatasionNo + efasmanNo + jaygahNo + gavamNo + mogeiatNo;
        textView.setText(Integer.toString(totalCalculation) + "=نمره بیشاپ");

        bt40.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt41.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt42.setBackgroundColor(Color.parseColor("#d6d7d7"));
        n.setBackgroundColor(Color.BLUE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bishap_determination);

        textView = findViewById(R.id.txtResult);

        bt00 = findViewById(R.id.btn00);
        bt01 = findViewById(R.id.btn01);
        bt02 = findViewById(R.id.btn02);
        bt03 = findViewById(R.id.btn03);

        bt10 = findViewById(R.id.btn10);
        bt11 = findViewById(R.id.btn11);
        bt12 = findViewById(R.id.btn12);
        bt13 = findViewById(R.id.btn13);

        // This group is bound in reverse ID order, button12 to bt20 down to button9 to bt23, so
        // button12 is the one highlighted at the start; the next two groups are bound the same
        // way.
        bt20 = findViewById(R.id.button12);
        bt21 = findViewById(R.id.button11);
        bt22 = findViewById(R.id.button10);
        bt23 = findViewById(R.id.button9);

        bt30 = findViewById(R.id.button15);
        bt31 = findViewById(R.id.button14);
        bt32 = findViewById(R.id.button13);

        bt40 = findViewById(R.id.button19);
        bt41 = findViewById(R.id.button18);
        bt42 = findViewById(R.id.button17);


        // Start state before any click: the first button of each group blue and the rest grey, as
        // the handlers leave them.
        bt00.setBackgroundColor(Color.BLUE);
        bt01.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt02.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt03.setBackgroundColor(Color.parseColor("#d6d7d7"));

        bt10.setBackgroundColor(Color.BLUE);
        bt11.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt12.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt13.setBackgroundColor(Color.parseColor("#d6d7d7"));

        bt20.setBackgroundColor(Color.BLUE);
        bt21.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt22.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt23.setBackgroundColor(Color.parseColor("#d6d7d7"));

        bt30.setBackgroundColor(Color.BLUE);
        bt31.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt32.setBackgroundColor(Color.parseColor("#d6d7d7"));

        bt40.setBackgroundColor(Color.BLUE);
        bt41.setBackgroundColor(Color.parseColor("#d6d7d7"));
        bt42.setBackgroundColor(Color.parseColor("#d6d7d7"));

        textView.setTextSize(30);
        // 0 is the sum of the zero-initialised fields; this first text lacks the label that the
        // handlers append.
        textView.setText("0");

        // As in the other screens, the ad loads right after initialize is called, not from its
        // empty callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
