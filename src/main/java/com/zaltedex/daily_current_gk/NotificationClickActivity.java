/*
 * Asks the server for questions newer than those stored locally and can post a notification giving
 * how many were added. On creation it loads a medium-rectangle ad. If the device is connected, it
 * builds a URL from the highest local _id and queues a JSON array request on AppController's
 * shared queue; offline, it goes straight to MonthsActivity. LatestQuestionsResponseListener and
 * LatestQuestionsErrorListener receive this activity and reach its database, its count and the
 * notification through the static accessors. Its buttons and home item lead to MonthsActivity or
 * DateActivity.
 */
package com.zaltedex.daily_current_gk;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import app.quiz.common.ConnectionDetector;
import app.listeners.DbSettings;
import app.quiz.common.LatestQuestionsErrorListener;
import app.quiz.common.LatestQuestionsResponseListener;
import app.db.DatabaseHelper;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class NotificationClickActivity extends AppCompatActivity {

    public static final String databaseName = DbSettings.getDatabaseName();
    public SQLiteDatabase database;
    /**
     * Log tag, exposed through getTag for the request listeners.
     */
    public static String TAG = NotificationClickActivity.class.getSimpleName();
    public NotificationManager notificationManager;
    public AdView bannerAd;
    public ConnectionDetector connectionDetector;
    public Boolean showAds = false;
    /**
     * Count written by callers through setNotificationCount; it starts at 0.
     */
    public int notificationCount;

    /**
     * Returns the stored value, so a caller can assign it and use it in one expression.
     */
    public static int setNotificationCount(NotificationClickActivity clickActivity, int count) {
        clickActivity.notificationCount = count;
        return count;
    }

    public static SQLiteDatabase getDatabase(NotificationClickActivity clickActivity) {
        return clickActivity.database;
    }

    /**
     * Wrapper that lets listeners holding the activity post the new-questions notification.
     */
    public static void notifyNewQuestions(NotificationClickActivity clickActivity, Integer count) {
        clickActivity.showNewQuestionsNotification(count);
    }

    public static int getNotificationCount(NotificationClickActivity clickActivity) {
        return clickActivity.notificationCount;
    }

    public static String getTag() {
        return TAG;
    }


    //show notification with total number of new questions
    public final void showNewQuestionsNotification(Integer newquestions) {
        // construct the intent for the notification
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping opens MonthsActivity. With request code 0 and flags 0, a later call with an
        // equal intent reuses the existing PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MonthsActivity.class), 0);

        //make the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getString(R.string.CHANNELID));
        // The channel id matches the channel AppController creates on Android 8 and later, where a
        // notification without a created channel is not shown.
        builder.setSmallIcon(R.drawable.ic_noti);
        builder.setContentTitle(getString(R.string.app_name) + " Updated");
        builder.setContentText("New " + newquestions + " questions added.");
        builder.setTicker(getString(R.string.app_name) + " : New " + newquestions + " questions added !");
        // Auto-cancel removes the notification once it is tapped; it is posted under a fixed id,
        // so a newer notification replaces the previous one.
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);

        // Emit notification
        notificationManager.notify(2017786, builder.build());
    }


    // requests the questions newer than the latest stored one
    public final void fetchLatestQuestions() {
        DatabaseHelper dbHelper = new DatabaseHelper(this, databaseName);
        database = dbHelper.openDatabase();
        // The server is asked for questions after the highest local id; with 3100 stored, the URL
        // ends in qid=3100.
        String url = DbSettings.getBaseUrl() + "daily_gk_array_enc.php?qid=" + getMaxQuestionId();

        // Logs the full request URL at debug level.
        Log.d("MIK", url);

        // Volley delivers either the parsed JSON array to the response listener or a failure to
        // the error listener, both on the main thread.
        JsonArrayRequest jsonArrReq = new JsonArrayRequest(url,

                new LatestQuestionsResponseListener(this), new LatestQuestionsErrorListener(this));

        // Queued through AppController, which tags the request with its TAG and creates the queue
        // on first use.
        AppController.getInstance().addToRequestQueue(jsonArrReq);

    }

    /**
     * Returns MAX(_id) from questions; on an empty table MAX is NULL, which getInt reads as 0, so
     * the fetch asks from 0. The cursor is closed before returning.
     */
    public int getMaxQuestionId() {
        DatabaseHelper dbHelper = new DatabaseHelper(this, databaseName);
        database = dbHelper.openDatabase();
        Cursor dataquestions = database.rawQuery("select MAX(_id) as maxidapp from questions", null);
        dataquestions.moveToFirst();
        int maxquid = dataquestions.getInt(0);
        dataquestions.close();
        return maxquid;
    }

    @SuppressLint({"InlinedApi"})
    public void gohome(View view) {
        Intent intent = new Intent(this, MonthsActivity.class);
        // MonthsActivity starts alone in a cleared task with no transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    //open month list
    public void openMonths() {
        // Plain start with no flags, so this activity stays beneath it; this is the path taken
        // when offline.
        startActivity(new Intent(this, MonthsActivity.class));
    }

    // open latest date wise questions
    public void openDateList() {

        // DateActivity opens alone in a cleared task, with no transition.
        Intent intent = new Intent(this, DateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.welcomeactivity);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Create the adView.
        bannerAd = new AdView(this);
        // A medium rectangle here, where the list screens use smart banners.
        bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        LinearLayout layout = findViewById(R.id.adnew); // a LinearLayout in your activity's layout
        layout.addView(bannerAd);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        builder2.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        builder2.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = builder2.build();
        // The ad is requested before the connectivity check, so it loads even if the container is
        // then hidden.
        bannerAd.loadAd(request);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        showAds = connectionDetector.isConnected();
        LinearLayout adContainerView = findViewById(R.id.adnew);

        // Online: show the ad and fetch new questions. Offline: hide the ad and open
        // MonthsActivity, which leaves this screen beneath it.
        if (showAds) {
            adContainerView.setVisibility(View.VISIBLE);
            fetchLatestQuestions();

        } else {
            adContainerView.setVisibility(View.GONE);
            openMonths();
        }


        // Sends the same UX/click/submit event as the other screens, once per creation.
        Tracker mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("UX");
        builder.setAction("click");
        builder.setLabel("submit");
        mTracker.send(builder.build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item whose id is R.id.home is handled, by opening the date list; any other item
        // goes to the superclass.
        if (menuItem.getItemId() != R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        openDateList();
        return true;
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
}
