// Stand-in for the analytics SDK's event builder: it only fills a map.
package c.c.b.a.b;

import java.util.HashMap;
import java.util.Map;

public class e {
  private final Map<String, String> hit = new HashMap<>();

  public e() {
    hit.put("&t", "event");
  }

  public e b(String category) {
    hit.put("&ec", category);
    return this;
  }

  public e a(String action) {
    hit.put("&ea", action);
    return this;
  }

  public e c(String label) {
    hit.put("&el", label);
    return this;
  }

  public Map<String, String> a() {
    return new HashMap<>(hit);
  }
}
