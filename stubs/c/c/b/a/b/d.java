// Stand-in for the analytics SDK's entry point: no analytics service exists here.
package c.c.b.a.b;

import android.content.Context;

public class d {
  private static d instance;

  public static synchronized d a(Context context) {
    if (instance == null) {
      instance = new d();
    }
    return instance;
  }

  public k a(int xmlResId) {
    return new k();
  }
}
