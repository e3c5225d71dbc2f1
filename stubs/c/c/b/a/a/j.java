// Stand-in for the ad SDK's initialisation: it only remembers the app id.
package c.c.b.a.a;

import android.content.Context;

public class j {
  private static volatile String appId;

  public static void a(Context context, String id) {
    appId = id;
  }
}
