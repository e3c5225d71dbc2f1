// Stand-in for the ad SDK's ad request: it only holds the test device ids.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
  public final Set<String> testDevices;

  AdRequest(Set<String> testDevices) {
    this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(testDevices));
  }

  public static class Builder {
    private final Set<String> testDevices = new LinkedHashSet<>();

    public Builder addTestDevice(String deviceId) {
      testDevices.add(deviceId);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(testDevices);
    }
  }
}
