// Stand-in for the ad SDK's interstitial: no ad server can be reached here, so it never loads.
package c.c.b.a.a;

import android.content.Context;

public class i_2 {
  private final Context context;
  private String adUnitId;
  private b_2 listener;
  private boolean loaded;

  public i_2(Context context) {
    this.context = context;
  }

  public void a(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  // Load: there is no server, so the ad stays not loaded.
  public void a(d_2 request) {
  }

  public void a(b_2 listener) {
    this.listener = listener;
  }

  public boolean b() {
    return loaded;
  }

  // Show: only a loaded ad is shown; closing it then notifies the listener.
  public void c() {
    if (loaded && listener != null) {
      listener.a();
    }
  }
}
