// Stand-in for the ad SDK's ad sizes: plain width/height pairs, nothing is measured.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
  public static final AdSize SMART_BANNER = new AdSize(-1, -2);

  public final int width;
  public final int height;

  public AdSize(int w, int h) {
    this.width = w;
    this.height = h;
  }
}
