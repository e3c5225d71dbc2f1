/*
 * Schedules an hourly, inexact, waking alarm whose broadcast comes back to this same receiver. It
 * also enables SampleBootReceiver. Each delivery starts MyService under a wake lock. That lock is
 * held until MyService calls completeWakefulIntent with the same intent.
 */
package com.zaltedex.daily_current_gk.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.zaltedex.daily_current_gk.service.MyService;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    public AlarmManager alarmManager;

    public PendingIntent alarmIntent;

    public void scheduleAlarm(Context context) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with no flags gives an equal PendingIntent on each call, so rescheduling
        // replaces the earlier alarm rather than adding another.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Starts now and repeats about every hour. It is inexact, so the system
        // may shift delivery, and WAKEUP fires even while the device sleeps.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), AlarmManager.INTERVAL_HOUR, alarmIntent);

        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The enabled state persists across restarts; DONT_KILL_APP keeps the running process
        // alive during the change.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service1 = new Intent(context, MyService.class);
        startWakefulService(context, service1);
    }
}
