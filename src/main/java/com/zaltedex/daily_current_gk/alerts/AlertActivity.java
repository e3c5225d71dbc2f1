/*
 * Shows one alert passed in through intent extras (title, message, type, dated, link), with the
 * message reduced to plain text. The link line is hidden when the link is empty. A banner ad is
 * loaded in every case, but its container is shown only when a connection is detected. Back and
 * the toolbar up arrow both restart the alert list as a fresh task. The menu opens the about
 * screen, a store search or an email chooser. sharenow shares the displayed message as plain text.
 */
package com.zaltedex.daily_current_gk.alerts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.common.ConnectionDetector;
import app.listeners.DbSettings;
import app.alerts.ui.LinkClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.zaltedex.daily_current_gk.AboutActivity;
import com.zaltedex.daily_current_gk.AppController;
import com.zaltedex.daily_current_gk.R;

public class AlertActivity extends AppCompatActivity {

	/**
	 * Filled in onCreate; sharenow later reads message after the HTML has been stripped, so shared
	 * text carries no markup.
	 */
	public String message, title, dated, type, link;

	public DbSettings dbSettings;

	public Tracker tracker;

	public Toolbar toolbar;
	// Ads
	public ConnectionDetector connectionDetector;
	public AdView adView;
	/**
	 * Boxed Boolean; it is unboxed by the == true test in onCreate.
	 */
	public Boolean showAds = false;

	public void openAbout() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	/**
	 * Only an installed app store handles the market: scheme, so the catch shows a toast instead
	 * of crashing when none is present.
	 */
	public void openMarketApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:example_publisher"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * NEW_TASK together with CLEAR_TASK drops every activity in the current task, which leaves the
	 * alert list as its only screen.
	 */
	public void openAlertList() {
		Intent i = new Intent(this, AlertListActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	/**
	 * Takes a View so it can serve as a click handler; unlike openAlertList, it keeps the existing
	 * back stack.
	 */
	public void okayalert(View view) {
		Intent i = new Intent(this, AlertListActivity.class);
		startActivity(i);
	}

    /**
     * Replaces the default finish, so back always lands on a fresh alert list instead of whatever
     * screen opened this one.
     */
    @Override
	public void onBackPressed() {
		openAlertList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alertlayout);
		toolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object

		setSupportActionBar(toolbar);
		// The up arrow arrives in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Ads
		connectionDetector = new ConnectionDetector(getApplicationContext());
		// The connection state decides only whether the ad container is visible; the ad request
		// below is sent either way.
		showAds = connectionDetector.isConnected();

		// Create the AdView and load a request.
		adView = new AdView(AlertActivity.this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		LinearLayout layout = findViewById(R.id.adnew);
		layout.addView(adView);

		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = requestBuilder.build();
		adView.loadAd(adRequest);

		if (showAds == true) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}

		dbSettings = new DbSettings();
		showAds = connectionDetector.isConnected();

		// Obtain the shared Tracker instance.
		AppController application = (AppController) getApplication();
		tracker = application.getTracker();
		tracker.setScreenName("" + AlertActivity.class.getSimpleName());
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Without extras, placeholder values keep the views and sharenow working.
		if (getIntent() != null && getIntent().getExtras() != null) {
			title = getIntent().getExtras().getString("title");
			message = getIntent().getExtras().getString("message");
			type = getIntent().getExtras().getString("type");
			dated = getIntent().getExtras().getString("dated");
			link = getIntent().getExtras().getString("link");
		} else {
			title = "......";
			message = "";
			type = "alert";
			dated = "01-11-2017";
			link = "";
		}

		// Strip HTML markup from the message, keeping line breaks
		Spanned result;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Html.fromHtml collapses raw newlines, so they are turned into <br /> first; toString
			// then drops the spans. For example, "a\n<b>b</b>" becomes "a\nb".
			result = Html.fromHtml(message.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(message.replace("\n", "<br />"));
		}
		message = result.toString();

		TextView titletext = findViewById(R.id.title_text);
		titletext.setText(title);

		TextView detailtext = findViewById(R.id.detail_text);
		detailtext.setText(message);

		TextView datetext = findViewById(R.id.dated);
		datetext.setText(dated);

		TextView linktext = findViewById(R.id.linktext);
		linktext.setText(link);
		// An empty link hides the row, but the click listener is attached either way.
		if (link.equals("")) {
			linktext.setVisibility(View.GONE);
		} else {
			linktext.setVisibility(View.VISIBLE);
		}
		// Link clicks are handled by LinkClickListener, which receives this activity.
		linktext.setOnClickListener(new LinkClickListener(AlertActivity.this));


	}

	@Override
	public void onDestroy() {
		// Releases the ad view, which would otherwise keep its content and this screen alive.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}


	/**
	 * Returning true marks the item as handled; unknown ids go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				openAlertList();
				return true;
			case R.id.about:
				openAbout();
				return true;
			case R.id.apps:
				openMarketApps();
				return true;
			case R.id.contact:
				sendFeedback();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public void sendFeedback() {
		Intent emailintent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that handle mail; with none, the
		// catch shows a toast.
		emailintent.setType("message/rfc822");
		emailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
		emailintent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
		emailintent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");

		try {
			startActivity(Intent.createChooser(emailintent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(AlertActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	public void sharenow(View view) {
		Intent sendIntent = new Intent();
		String body = "";
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The app name and link are joined with no separator, and the store listing URL ends with
		// this package name, e.g. "...details?id=com.zaltedex.daily_current_gk".
		body = message + "  \n " + getString(R.string.app_name) + link + " एप से - \n https://play.google.com/store/apps/details?id=" + getPackageName();
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		sendIntent.setType("text/plain");
		// The chooser lists every app that accepts text/plain; the subject is the alert title.
		startActivity(Intent.createChooser(sendIntent, "Share with friends!"));
	}
}
