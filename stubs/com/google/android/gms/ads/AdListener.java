// Stand-in for the ad SDK's ad listener: only the "ad closed" callback is kept.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClosed() {
  }
}
