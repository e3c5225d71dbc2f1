// Stand-in for the ad SDK's initialisation: it only remembers the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private static volatile String appId;

  public static void initialize(Context context, String id) {
    appId = id;
  }
}
