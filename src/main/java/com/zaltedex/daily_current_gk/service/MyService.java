/*
 * Runs on a worker thread when AlarmReceiver starts it. It reads the highest question id stored
 * locally and queues a Volley request for the questions after that id. The response and error
 * handlers get this service. The static helpers let them read and set newQuestionCount, reach the
 * database and post the update notification. onHandleIntent finishes by releasing the wake lock
 * taken by AlarmReceiver.
 */
package com.zaltedex.daily_current_gk.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import app.listeners.DbSettings;
import app.db.DatabaseHelper;
import app.sync.QuestionsErrorHandler;
import app.sync.QuestionsResponseHandler;
import com.android.volley.toolbox.JsonArrayRequest;

import com.zaltedex.daily_current_gk.AppController;
import com.zaltedex.daily_current_gk.DateActivity;
import com.zaltedex.daily_current_gk.MonthsActivity;
import com.zaltedex.daily_current_gk.R;

public class MyService extends IntentService {

    /**
     * Logs are written under DateActivity's simple name, not this class's.
     */
    public static String logTag = DateActivity.class.getSimpleName();

    public NotificationManager notificationManager;

    public int newQuestionCount;

    public SQLiteDatabase database;

    public static final String databaseName = DbSettings.getDatabaseName();

    public MyService() {
        super("MyService");
    }

    public int getLastQuestionId(SQLiteDatabase db) {
        // MAX over an empty table yields one NULL row, which getInt reads as 0, so an empty
        // database asks for questions from id 0.
        Cursor c = db.rawQuery("select MAX(_id) as maxidapp from questions", null);
        c.moveToFirst();
        int mid = c.getInt(0);
        c.close();

        return mid;
    }

    public final void showNotification(Integer newQuestionCount) {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Request code 0 with no flags reuses one PendingIntent for every update notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MonthsActivity.class), 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.CHANNELID));
        builder.setSmallIcon(R.drawable.ic_noti);
        builder.setContentTitle(getString(R.string.app_name) + " Updated");
        builder.setContentText("New " + newQuestionCount + " questions added.");
        builder.setTicker(getString(R.string.app_name) + " : New " + newQuestionCount + " questions added !");
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // The fixed id 2 makes each update notification replace the previous one.
        notificationManager.notify(2, builder.build());
    }

    @SuppressLint("SimpleDateFormat")
    public final Integer fetchNewQuestions() {

        // Kept open on the instance, where getDatabase exposes it.
        database = new DatabaseHelper(this, databaseName).openDatabase();

        int qidapp = getLastQuestionId(database);
        // For a last stored id of 120, this requests "daily_gk_array_enc.php?qid=120" under the
        // base URL.
        String url = DbSettings.getBaseUrl() + "daily_gk_array_enc.php?qid=" + qidapp;

        // The handlers update newQuestionCount when the response arrives, and the response
        // handler posts this fetch's notification itself.
        JsonArrayRequest request = new JsonArrayRequest(url,
                new QuestionsResponseHandler(this),
                new QuestionsErrorHandler(this));
        // The request runs asynchronously, so the value returned below is 0: an earlier response's
        // count is not announced again.
        newQuestionCount = 0;
        AppController.getInstance().addToRequestQueue(request);

        return newQuestionCount;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Integer qcount = fetchNewQuestions();
        String msg;

        if (qcount > 0) {
            showNotification(qcount);
            msg = "Show Notification!";
        } else {
            msg = "Nothing New";
        }
        Log.i(logTag, msg);
        // Releases the wake lock that startWakefulService acquired for this same intent.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    public static String getTag() {
        return logTag;
    }

    /**
     * Static accessors give outside classes access to this instance's count and database.
     */
    public static int getQuestionCount(MyService myService) {
        return myService.newQuestionCount;
    }

    public static void showNotification(MyService myService, Integer qcount) {
        myService.showNotification(qcount);
    }

    public static SQLiteDatabase getDatabase(MyService myService) {
        return myService.database;
    }

    /**
     * Stores the count on the instance and returns the same value.
     */
    public static int setQuestionCount(MyService myService, int qCount) {
        myService.newQuestionCount = qCount;
        return qCount;
    }
}
