// Stand-in for the ad SDK's banner view: no ad server can be reached here, so nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdRequest lastRequest;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize size) {
    this.adSize = size;
  }

  public void setAdUnitId(String id) {
    this.adUnitId = id;
  }

  // The request is only recorded.
  public void loadAd(AdRequest request) {
    this.lastRequest = request;
  }

  public void destroy() {
    this.lastRequest = null;
  }

  public void pause() {
  }

  public void resume() {
  }
}
