/*
 * Handles each incoming message. Fields are reset to defaults and then overwritten from the data
 * map. Alert-like types are saved to the local alerts table, and a notification is posted last.
 * saveAlert reads the instance fields instead of parameters, so it depends on onMessageReceived
 * having filled them first. The notification's tap target is chosen by type and carries every
 * value as an extra.
 */
package com.zaltedex.daily_current_gk.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.listeners.DbSettings;
import app.db.DatabaseHelper;

import com.zaltedex.daily_current_gk.MonthsActivity;
import com.zaltedex.daily_current_gk.NotificationClickActivity;
import com.zaltedex.daily_current_gk.R;
import com.zaltedex.daily_current_gk.alerts.AlertActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public String title, message, type, link, dated;

    public SQLiteDatabase database;

    /**
     * Resolved once, when the class is loaded.
     */
    public static final String databaseName = DbSettings.getDatabaseName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        title = getString(R.string.app_name);
        message = getString(R.string.default_noti);
        type = "";
        dated = "";
        link = "";

        // Each key missing from the data map keeps its default above; type is dereferenced right
        // after.
        Map<String, String> data = remoteMessage.getData();
        if (data.containsKey("title")) title = data.get("title");
        if (data.containsKey("message")) message = data.get("message");
        if (data.containsKey("type")) type = data.get("type");
        if (data.containsKey("dated")) dated = data.get("dated");
        if (data.containsKey("link")) link = data.get("link");

        // Store alert-type messages locally.
        if (type.matches("(?i)alert|dailymsg|inspirational|other")) {
            saveAlert();
        }

        showNotification(title, message, type, link, dated);
    }

    public final void showNotification(String title, String message, String type, String link, String dated) {

        Intent fullScreenIntent;
        Random rand = new Random();

        // nextInt(9999) gives 0 to 9998, so ids run from 1 to 9999; a fresh random id usually
        // keeps a new notification from replacing an earlier one.
        int notificationid = rand.nextInt(9999) + 1;
        PendingIntent pendingIntent;

        if (type.equals("up")) {
            fullScreenIntent = new Intent(this, MonthsActivity.class);
        } else if (type.equals("alert") || type.equals("dailymsg") || type.equals("inspirational") || type.equals("other")) {
            fullScreenIntent = new Intent(this, AlertActivity.class);
        } else {
            fullScreenIntent = new Intent(this, NotificationClickActivity.class);
        }
        fullScreenIntent.putExtra("title", title);
        fullScreenIntent.putExtra("message", message);
        fullScreenIntent.putExtra("dated", dated);
        fullScreenIntent.putExtra("link", link);
        fullScreenIntent.putExtra("type", type);

        // If the target activity is already in the task, the activities above it are cleared and
        // it comes to the front.
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this pending intent be sent only once. The notification id as request
        // code keeps each notification's own extras, not those of an earlier pending intent.
        pendingIntent = PendingIntent.getActivity(this, notificationid, fullScreenIntent, PendingIntent.FLAG_ONE_SHOT);

        // Points to the raw resource noti_tune bundled in this package.
        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/noti_tune");

        // Posts on the channel named by R.string.CHANNELID, which AppController creates.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.CHANNELID));
        mBuilder.setSmallIcon(R.drawable.ic_noti);
        mBuilder.setLights(3, 200, 200);
        mBuilder.setContentTitle(title);
        mBuilder.setTicker(message);
        mBuilder.setContentText(message);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setAutoCancel(true);
        // This later call overrides the ticker set from message above.
        mBuilder.setTicker(getString(R.string.default_noti));
        mBuilder.setSound(soundUri);

        mBuilder.setContentIntent(pendingIntent);

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Notification notification = mBuilder.build();

        mNotifyMgr.notify(notificationid, notification);
    }

    /**
     * Inserts the current field values into "alerts", so onMessageReceived must fill them first.
     */
    public void saveAlert(){
        // A fresh connection is opened for each saved alert and closed right after the insert.
        database = new DatabaseHelper(this, databaseName).openDatabase();

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        values.put("link", link);
        values.put("type", type);
        values.put("dated", dated);

        database.insert("alerts", null, values);
        database.close();
    }
}
