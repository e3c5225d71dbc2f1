// Stand-in for the ad SDK's ad request: it only holds the test device ids.
package c.c.b.a.a;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
  public final Set<String> testDevices;

  d_2(Set<String> testDevices) {
    this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(testDevices));
  }

  public static class a_2 {
    private final Set<String> testDevices = new LinkedHashSet<>();

    public a_2 b(String deviceId) {
      testDevices.add(deviceId);
      return this;
    }

    public d_2 a() {
      return new d_2(testDevices);
    }
  }
}
