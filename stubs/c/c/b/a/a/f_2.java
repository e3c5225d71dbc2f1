// Stand-in for the ad SDK's banner view: no ad server can be reached here, so nothing loads.
package c.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
  private e_2 adSize;
  private String adUnitId;
  private d_2 lastRequest;

  public f_2(Context context) {
    super(context);
  }

  public void setAdSize(e_2 size) {
    this.adSize = size;
  }

  public void setAdUnitId(String id) {
    this.adUnitId = id;
  }

  // Load: the request is only recorded.
  public void a(d_2 request) {
    this.lastRequest = request;
  }

  // Destroy.
  public void a() {
    this.lastRequest = null;
  }

  // Pause.
  public void b() {
  }

  // Resume.
  public void c() {
  }
}
