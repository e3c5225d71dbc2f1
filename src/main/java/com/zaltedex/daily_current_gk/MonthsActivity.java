/*
 * Home screen: shows every month found in the local questions table in a grid, newest first, with
 * counts per month. onCreate wires the bottom navigation, shows or hides the ad container by
 * connectivity, initializes Mobile Ads and loads a banner, and logs an analytics event. It then
 * runs a grouped query into DateCursorAdapter and, on the first launch, subscribes to the push
 * topic and stores the token. The first back press sets exitPending and posts exitRunnable; a
 * second press inside two seconds leaves. Static accessors let helper classes built with this
 * activity reach its database, its exit flag and its restart.
 */
package com.zaltedex.daily_current_gk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.common.BottomNavigationListener;
import app.quiz.common.ConnectionDetector;
import app.listeners.DbSettings;
import app.quiz.common.ExitResetRunnable;
import app.listeners.LastQuestionPrefs;
import app.quiz.common.MonthItemClickListener;
import app.quiz.common.MonthsHandler;
import app.adapters.DateCursorAdapter;
import app.db.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.zaltedex.daily_current_gk.alerts.AlertListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class MonthsActivity extends AppCompatActivity {

    public static final String databaseName = DbSettings.getDatabaseName();
    /**
     * True between a first back press and either a second press or the run of exitRunnable;
     * onBackPressed reads it to choose its branch.
     */
    public boolean exitPending = false;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new MonthsHandler(this);

    public SQLiteDatabase database;
    public GridView gridView;
    public AdView bannerAd;
    public ConnectionDetector connectionDetector;
    public Boolean showAds = false;

    /**
     * Created together with the activity on the main thread, so it binds to the main looper and
     * exitRunnable runs there.
     */
    public Handler exitHandler = new Handler();
    public Runnable exitRunnable = new ExitResetRunnable(this);

    /**
     * Bottom navigation selections are handled by BottomNavigationListener, which is given this
     * activity.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationListener(this);

    /**
     * Static entry point for helpers holding the activity; it delegates to restart, which
     * relaunches the screen.
     */
    public static void restartActivity(MonthsActivity monthsActivity) {
        monthsActivity.restart();
    }

    /**
     * Returns the value it sets, so a caller can assign the flag and test it in one expression.
     */
    public static boolean setExitPending(MonthsActivity monthsActivity, boolean exitPending) {
        monthsActivity.exitPending = exitPending;
        return exitPending;
    }

    /**
     * Lets helpers query the database opened in onCreate; it is null before then.
     */
    public static SQLiteDatabase getDatabase(MonthsActivity monthsActivity) {
        return monthsActivity.database;
    }

    /**
     * Stores the messaging token under "regId" in the "regidpref" file, and apply writes it
     * asynchronously. onCreate treats the default "no" as a first launch. A null regId makes
     * putString act as remove, so the first-launch branch would run again on the next start.
     */
    public final void saveRegistrationId(String regId) {
        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("regidpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("regId", regId);
        editor.apply();

    }

    /**
     * Starts a new instance before finishing this one, so the grid is rebuilt from a fresh query
     * and the back stack does not grow.
     */
    public final void restart() {
        startActivity(new Intent(this, MonthsActivity.class));
        finish();
    }

    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    // open notification updates
    public void openAlerts() {
        startActivity(new Intent(this, AlertListActivity.class));
    }

    //pressing the back key twice to close app
    @Override
    public void onBackPressed() {

        // Second press inside the two-second window: the pending reset is dropped before the
        // default back handling finishes the activity.
        if (exitPending) {

            //Runnable callback from a post, must remove it before we detach handler reference
            exitHandler.removeCallbacks(exitRunnable);

            //Free the handler from memory to avoid leak
            exitHandler = null;

            super.onBackPressed();
        } else {
            // First press only sets the flag and shows a toast; nothing closes yet.
            exitPending = true;

            Toast toast = Toast.makeText(this, "Press again to exit !", Toast.LENGTH_SHORT);
            toast.show();


            //Wait for a second press; the runnable clears the state afterwards
            exitHandler.postDelayed(exitRunnable, 2000);
        }


    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.months);
        setSupportActionBar(findViewById(R.id.toolbar));

        BottomNavigationView navView = findViewById(R.id.bottom_navigation);

        navView.setOnNavigationItemSelectedListener(navListener);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked once; when offline, the container is hidden, but the banner is
        // still created and requested below.
        showAds = connectionDetector.isConnected();
        LinearLayout adContainerView = findViewById(R.id.adnew);
        if (showAds) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        // Mobile Ads is initialized with the app id from resources before the first banner
        // request.
        MobileAds.initialize(this, getString(R.string.appid));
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
        bannerAd.loadAd(request);

        Tracker mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("UX");
        builder.setAction("click");
        builder.setLabel("submit");
        mTracker.send(builder.build());

        // Position to select in the grid, 0 when the "positioncat" extra is absent.
        int position = getIntent().getIntExtra("positioncat", 0);
        DatabaseHelper dbHelper = new DatabaseHelper(this, databaseName);
        database = dbHelper.openDatabase();
        database = dbHelper.openDatabase();


        gridView = findViewById(R.id.grid);


        // Any stored id below 2700 is raised to 2700, so a stored 150 becomes 2700 while 3100
        // stays 3100.
        int lastqu = LastQuestionPrefs.getLastQuestionId(getBaseContext());
        if (lastqu < 2700 ) {
            lastqu = 2700;
        }


        // Each result row is one month. qudate's day, month and year substrings (characters 1-2,
        // 4-5 and 7-10) are rebuilt into an ISO date, and strftime formats it as YYYY-MM in qd,
        // which both groups and orders the rows, newest first. qutotal counts the rows and
        // countnew is the rows minus the sum of status. lastqu repeats the clamped id on every
        // row. A qudate that does not parse gives a NULL qd, and all such rows form one group.
        Cursor cursor = database.rawQuery("SELECT _id, COUNT(*) AS qutotal,  (COUNT(*)-SUM(status)) AS countnew, MAX(_id) AS maxidlast, " + lastqu + " AS lastqu, " +
                "strftime('%Y-%m',datetime(substr(qudate, 7, 4) || '-' || substr(qudate, 4, 2) || '-' || substr(qudate, 1, 2))) AS qd " +
                " FROM questions GROUP BY qd ORDER BY qd DESC", null);

        // The cursor stays open for the adapter to read while the grid is shown.
        DateCursorAdapter cursorAdapter = new DateCursorAdapter(this, R.layout.gridone, cursor, 0);

        gridView.setAdapter(cursorAdapter);
        gridView.setSelection(position);
        // Taps on a month go to MonthItemClickListener, which receives this activity.
        gridView.setOnItemClickListener(new MonthItemClickListener(this));


        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("regidpref", Context.MODE_PRIVATE);
        // "no" marks that no token has ever been saved, which is how a first launch is detected.
        String regId = sharedPreferences.getString("regId", "no");
        if (regId.equals("no")) {
            // check if app is installed for first time
            // if this is first time subscribe to topic and save regid for future checks
            FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.firebasetopic));
            // getToken can return null when no token has been issued yet; saveRegistrationId
            // describes what happens then.
            regId = FirebaseInstanceId.getInstance().getToken();
            saveRegistrationId(regId);

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The refresh item opens the screen that fetches newer questions when the device is
            // online.
            case R.id.refresh:
                openNotifications();
                return true;
            case R.id.alert:
                openAlerts();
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
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();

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

    /**
     * Same feedback mail as in DateActivity: the message/rfc822 intent goes to a chooser, and a
     * toast appears when no app can handle it.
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


    /**
     * Opens the store search for the publisher's apps; without a store app, a toast is shown
     * instead of a crash.
     */
    public void openAppsOnMarket() {
        Intent marketIntent = new Intent("android.intent.action.VIEW");
        marketIntent.setData(Uri.parse("market://search?q=pub:example_publisher"));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Started without flags, so this screen stays beneath the new one in the back stack.
     */
    public void openNotifications() {
        startActivity(new Intent(this, NotificationClickActivity.class));
    }


}
