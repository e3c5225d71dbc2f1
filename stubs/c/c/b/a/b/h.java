// Stand-in for the analytics SDK's screen-view builder: it only fills a map.
package c.c.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class h {
  public Map<String, String> a() {
    Map<String, String> hit = new HashMap<>();
    hit.put("&t", "screenview");
    return hit;
  }
}
