// Stand-in for Firebase messaging: topic subscriptions are only recorded, no server is told.
package c.c.c.f;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {
  private static final a_2 INSTANCE = new a_2();
  private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

  public static a_2 a() {
    return INSTANCE;
  }

  public void a(String topic) {
    topics.add(topic);
  }
}
