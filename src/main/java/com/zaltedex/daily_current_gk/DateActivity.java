/*
 * Shows, for the month passed in the "month" extra, a list of the question dates in that month,
 * with counts per date read from the local questions table. onCreate does everything in order: it
 * shows or hides the ad container by connectivity, loads a banner and an interstitial, logs an
 * analytics event, opens the database, and runs a grouped query whose cursor feeds
 * CategoryCursorAdapter, with DateItemClickListener handling taps. The static accessors let that
 * listener reach the open database and reload the interstitial. The up button and the menu lead
 * back to MonthsActivity, to a feedback mail, to the about screen or to the store.
 */
package com.zaltedex.daily_current_gk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.common.ConnectionDetector;
import app.quiz.common.DateItemClickListener;
import app.listeners.DbSettings;
import app.listeners.LastQuestionPrefs;
import app.adapters.CategoryCursorAdapter;
import app.db.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class DateActivity extends AppCompatActivity {

    /**
     * The name is read once from DbSettings when the class loads, and the other activities that
     * open the same database use it too.
     */
    public static final String databaseName = DbSettings.getDatabaseName();
    public SQLiteDatabase database;
    public AdView bannerAd;
    public ConnectionDetector connectionDetector;
    public Boolean showAds = false;
    public ListView listView;
    public InterstitialAd interstitialAd;

    /**
     * Static accessor so classes that only hold the activity, such as its item click listener, can
     * query the database opened in onCreate; it is null until onCreate has run.
     */
    public static SQLiteDatabase getDatabase(DateActivity dateActivity) {
        return dateActivity.database;
    }

    /**
     * Lets a holder of the activity request a fresh interstitial; interstitialAd must already
     * exist, which onCreate ensures before any listener is attached.
     */
    public static void reloadInterstitial(DateActivity dateActivity) {
        dateActivity.loadInterstitialAd();
    }

    /**
     * Year-month key in the YYYY-MM form, read from the "month" extra and compared with the md
     * column of the query; it stays null if the extra is missing.
     */
    public String month;


    /**
     * Takes a View so a layout can bind it directly as a click handler; it opens the screen that
     * checks for newer questions.
     */
    public void godataupdatenow(View view) {
        Intent intent = new Intent(this, NotificationClickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void openAppsOnMarket() {
        Intent marketIntent = new Intent("android.intent.action.VIEW");
        // Searches the store for the publisher's apps; if no app can handle the market link, the
        // catch shows a toast instead of crashing.
        marketIntent.setData(Uri.parse("market://search?q=pub:example_publisher"));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void openMonths() {

        Intent intent = new Intent(this, MonthsActivity.class);
        // The task is cleared and MonthsActivity becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.category);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is sampled once here, and the container keeps this visibility even if the
        // network changes later.
        showAds = connectionDetector.isConnected();
        LinearLayout adContainerView = findViewById(R.id.adnew);
        if (showAds) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras returns null when the launching intent carried no extras, hence the check.
        Bundle bundledata = getIntent().getExtras();
        if (bundledata != null) {
            month = bundledata.getString("month");
        }
        // Create the adView.
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        LinearLayout layout = findViewById(R.id.adnew); // a LinearLayout in your activity's layout
        layout.addView(bannerAd);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        builder2.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder2.addTestDevice("2277458B81A6636BEE6B93A82C84A34D");
        AdRequest request = builder2.build();
        // The banner is requested even when the container was hidden because the device is
        // offline.
        bannerAd.loadAd(request);

        // Each creation of the screen sends one UX/click/submit event through a new tracker built
        // from tracker_config.
        Tracker mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("UX");
        builder.setAction("click");
        builder.setLabel("submit");
        mTracker.send(builder.build());
        //interstitialAd
        String int_ad_unit_id = getResources().getString(R.string.int_ad_unit_id);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(int_ad_unit_id);
        // interstitialAd must be assigned before loadInterstitialAd runs, because that method
        // loads into it.
        loadInterstitialAd();

        // Initial list position to select, 0 when the extra is absent.
        int position = getIntent().getIntExtra("positioncat", 0);
        DatabaseHelper dbHelper = new DatabaseHelper(this, databaseName);
        database = dbHelper.openDatabase();
        database = dbHelper.openDatabase();

        listView = findViewById(R.id.listView1);

        // The stored last question id is concatenated into the SQL as a constant column, so every
        // row carries it to the adapter.
        int lastqu = LastQuestionPrefs.getLastQuestionId(getBaseContext());

        // the month is passed as a bound argument
        Cursor cursor = database.rawQuery("SELECT _id, qudate AS qd, COUNT(*) AS qucountdate, (COUNT(*)-SUM(status)) AS countnew, MAX(_id) AS maxidlast, "+lastqu+" AS lastqu, \n" +
		"strftime('%Y-%m',datetime(substr(qudate, 7, 4) || '-' || substr(qudate, 4, 2) || '-' || substr(qudate, 1, 2))) AS md  \n" +
        "FROM questions WHERE md = ? GROUP BY qudate ORDER BY _id DESC", new String[]{String.valueOf(month)});

        // The query above reads qudate as day at characters 1-2, month at 4-5 and year at 7-10, so
        // DD?MM?YYYY becomes md = YYYY-MM; only dates in the chosen month remain, with one row per
        // qudate, ordered by _id descending. countnew is the row count minus the sum of status, so
        // a date with 10 rows whose status sums to 7 shows 3. If month is null, String.valueOf
        // yields the text "null", no md matches it, and the list is empty.
        CategoryCursorAdapter cursorAdapter = new CategoryCursorAdapter(this, R.layout.catonerownew, cursor, 0);

        listView.setAdapter(cursorAdapter);
        listView.setSelection(position);
        // Taps go to DateItemClickListener, which receives this activity and can use the static
        // accessors above.
        listView.setOnItemClickListener(new DateItemClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Guards against a banner that was never created; the same check appears in onPause and
        // onResume.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // The up arrow clears the task and starts MonthsActivity in it, rather than just
            // finishing this screen.
            case android.R.id.home:
                openMonths();
                return true;

            case R.id.contact:
                sendFeedback();
                return true;

            case R.id.about:
                openAbout();
                return true;
            case R.id.apps:
                openAppsOnMarket();
                return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    // Requests a new interstitial ad.
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_DEVICE_HASH");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Sends an email intent addressed to R.string.email; the message/rfc822 type is handed to a
     * chooser, and a toast covers the case where no app can take it.
     */
    public void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


}
