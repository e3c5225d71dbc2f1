package com.zaltedex.daily_current_gk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import com.zaltedex.daily_current_gk.receiver.AlarmReceiver;

// holds the request queue
// available throughout the lifecycle of the app, hence no need to worry about creating it
// as long as Application class is not terminated, this request queue will live

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();
    public static AppController instance;
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    public RequestQueue requestQueue;

    /**
     * Null until onCreate has run. The platform creates the Application before any activity, so
     * activities can rely on it.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Creates the tracker once from analytics, which only onCreate assigns. Calling this before
     * onCreate would dereference a null analytics.
     */
    public synchronized Tracker getTracker() {

        if (tracker == null) {

            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = GoogleAnalytics.getInstance(this);
        // From Android 8 a notification is shown only on a created channel, which also holds its
        // sound: all of them post here, with the push message's tune.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.CHANNELID),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/noti_tune"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        new AlarmReceiver().scheduleAlarm(this);

    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request queued through here is marked with the same TAG.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Created on first use and then reused, so all requests share one queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
