// Stand-in for the analytics SDK's tracker: hits are dropped, nothing is sent.
package c.c.b.a.b;

import java.util.Map;

public class k {
  private String screenName;

  // Send: the hit is dropped.
  public void a(Map<String, String> hit) {
  }

  public void f(String screenName) {
    this.screenName = screenName;
  }
}
