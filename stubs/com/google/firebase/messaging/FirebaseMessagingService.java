// Stand-in for Firebase's messaging service: a message is an intent whose extras are its data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.c.c.f.c_2;

public class FirebaseMessagingService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    c_2 message = new c_2(intent == null ? null : intent.getExtras());
    a(message);
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  public void a(c_2 message) {
  }
}
