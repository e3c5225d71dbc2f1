package com.zaltedex.daily_current_gk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the hourly alarm again after the device boots. The manifest keeps it disabled until
 * AlarmReceiver.scheduleAlarm enables it.
 */
public class SampleBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmReceiver().scheduleAlarm(context);
        }
    }
}
