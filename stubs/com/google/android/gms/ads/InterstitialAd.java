// Stand-in for the ad SDK's interstitial: no ad server can be reached here, so it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  private final Context context;
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  // There is no server, so the ad stays not loaded.
  public void loadAd(AdRequest request) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  // Only a loaded ad is shown; closing it then notifies the listener.
  public void show() {
    if (loaded && listener != null) {
      listener.onAdClosed();
    }
  }
}
