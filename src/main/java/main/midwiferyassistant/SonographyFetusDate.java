package main.midwiferyassistant;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gives pregnancy age in weeks and days. It counts the days from menses to today, then adds the
 * weeks and days entered from the sonography. Months 1 to 6 count as 31 days and months 7 to 12 as
 * 30.
 */
public class SonographyFetusDate extends Activity {
	private AdView mAdView;
	Date dateObject;

	SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * These are fields, so their values carry over from one click to the next. day1, day2 and day3
	 * are reset before each calculation.
	 */
	int dayMense=0, monthMense=0, yearMense=0, dayToday=0, monthToday=0, yearToday=0, day1=0, day2=0, day3=0, dayT=0, i=0, daySonography=0, weekSonography=0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sonography_layout);
		final EditText edtMenseYear = findViewById(R.id.edtMenseYear);
		edtMenseYear.setText("1396");
		final EditText edtMenseMonth = findViewById(R.id.edtMenseMonth);
		edtMenseMonth.setText("11");
		final EditText edtMenseDate = findViewById(R.id.edtMenseDay);
		edtMenseDate.setText("18");
		final EditText edtTodayYear = findViewById(R.id.edtTodayYear);
		edtTodayYear.setText("1396");
		final EditText edtTodayMonth = findViewById(R.id.edtTodayMonth);
		edtTodayMonth.setText("11");
		final EditText edtTodayDate = findViewById(R.id.edtTodayDay);
		edtTodayDate.setText("17");
		final EditText edtTextDay = findViewById(R.id.edtTextDay);
		edtTextDay.setText("0");
		final EditText edtTextWeek = findViewById(R.id.edtTextWeek);
		edtTextWeek.setText("0");

		View btnCalculateAge = findViewById(R.id.btnCalculateFetusAge);
		btnCalculateAge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				
				try {
					// matches("") is true only for an empty box. Any empty box stops the
					// calculation before anything is summed.
					if (edtMenseDate.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						dayMense = Integer.parseInt(edtMenseDate.getText()
								.toString()); // receiving the day of menstruation
					}
					if (edtMenseMonth.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						monthMense = Integer.parseInt(edtMenseMonth.getText()
								.toString());// receiving Month of menstruation
					}
					if (edtMenseYear.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						yearMense = Integer.parseInt(edtMenseYear.getText()
								.toString());// receiving the year of menstruation
					}
					
					
					// This is the only call in the try block that throws ParseException.
					dateObject = formatter.parse("1396/11/18");
					
					// ================= Todays Date ===========================
					if (edtTodayDate.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						dayToday = Integer.parseInt(edtTodayDate.getText()
								.toString()); // Today's day
					}
					if (edtTodayMonth.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						monthToday = Integer.parseInt(edtTodayMonth
								.getText().toString());// Today's Month
					}
					if (edtTodayYear.getText().toString().matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						yearToday = Integer.parseInt(edtTodayYear.getText()
								.toString());// Today's Year
					}
					if (edtTextDay.getText().toString()
							.matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						daySonography = Integer.parseInt(edtTextDay.getText()
								.toString()); // The day obtained from the Sonography
					}
					if (edtTextWeek.getText().toString()
							.matches(""))// Stop with a message if the box is empty
					{
						Toast.makeText(SonographyFetusDate.this, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						weekSonography = Integer.parseInt(edtTextWeek.getText()
								.toString());// The week obtained from the Sonography
					}

				} catch (ParseException e) {
					e.printStackTrace();
					Log.i("E11111111111", e.toString());
				}
				day1=0;
				day2=0;// Days of the full months between menses and today
				day3=0;
				// Counting starts with the month after the menses month, because that month's
				// remaining days go into day1.
				i = monthMense + 1;
				if (yearToday == yearMense) {
					if (monthToday > monthMense) {
						// Days left in the menses month, e.g. day 18 of month 11 gives 30 - 18 =
						// 12.
						if (monthMense < 7) {
							day1 = 31 - dayMense;
						} else {
							day1 = 30 - dayMense;
						}
						// Days already passed in the current month count toward the total.
						day3 = dayToday;
					} else if (monthToday == monthMense) {
						day1 = 0;
						// Same month: only the difference of the two days counts.
						day3 = dayToday - dayMense;
					}
					while (i < monthToday) {
						if (i < 7) {
							day2 = day2 + 31;
						} else {
							day2 = day2 + 30;
						}
						if (i == 12) {
							i = 1;
						}
						if (i < 12) {
							i++;
						}
					}
				}
				// Example: menses on day 18 of month 11 and today on day 3 of month 2 of the next
				// year. day1 = 12. day2 = 30 (month 12) + 31 (month 1) = 61. day3 = 3. Total is 76
				// days.
				if (yearToday > yearMense) {
					if (monthMense < 7) {
						day1 = 31 - dayMense;
					} else {
						day1 = 30 - dayMense;
					}
					day3 = dayToday;
					while (i <= 12) {
						if (i < 7) {
							day2 = day2 + 31;
						} else {
							day2 = day2 + 30;
						}
						i++;
					}
					i = 1;
					while (i < monthToday) {
						if (i < 7) {
							day2 = day2 + 31;
						} else {
							day2 = day2 + 30;
						}
						i++;
					}
				}
				
				// With a sonography result of 2 weeks and 1 day, the 76 days above become 76 + 14
				// + 1 = 91.
				dayT = day1 +day2 + day3 + (weekSonography*7) + daySonography; // The number of days passed from Menese until the Sonography + number of days passed between Sonography and today = number of days passed from Menesus so far
				// Integer division splits the total into whole weeks and leftover days, e.g. 91
				// gives 13 weeks and 0 days.
				Toast.makeText(getBaseContext(), (dayT / 7) + " Weeks " + " " + (dayT % 7) + " Days", Toast.LENGTH_LONG).show();
			}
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



}
