// Stand-in for the analytics SDK's tracker: hits are dropped, nothing is sent.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
  private String screenName;

  // The hit is dropped.
  public void send(Map<String, String> hit) {
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }
}
