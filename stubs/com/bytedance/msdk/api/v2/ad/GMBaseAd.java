// Stand-in for the GroMore ad mediation SDK: what its ads share. No ad network stands behind them;
// a load succeeds at once wherever an ad unit id is given.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Collections;
import java.util.List;

public abstract class GMBaseAd {
  protected final Activity activity;
  private final String adUnitId;
  /** Set by a successful load, cleared when the ad is shown or destroyed. */
  protected boolean ready;

  protected GMBaseAd(Activity activity, String adUnitId) {
    this.activity = activity;
    this.adUnitId = adUnitId;
  }

  /** Returns the error that a load gets, or null where it succeeds. */
  protected AdError loadError() {
    if (adUnitId == null || adUnitId.isEmpty()) {
      return new AdError(-1, "missing ad unit id");
    }
    return null;
  }

  protected static AdError notReady() {
    return new AdError(-2, "no ad is ready to show");
  }

  public boolean isReady() {
    return ready;
  }

  public void destroy() {
    ready = false;
  }

  public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
    return null;
  }

  public List<Object> getAdLoadInfoList() {
    return Collections.emptyList();
  }
}
