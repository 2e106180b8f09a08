// Stand-in for the GroMore ad mediation SDK's full-screen video. Showing it plays nothing: the
// listener hears the ad shown, played to its end and closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
  private GMFullVideoAdListener listener;

  public GMFullVideoAd(Activity activity, String adUnitId) {
    super(activity, adUnitId);
  }

  public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
    AdError error = loadError();
    if (error != null) {
      callback.onFullVideoLoadFail(error);
      return;
    }
    ready = true;
    callback.onFullVideoAdLoad();
    callback.onFullVideoCached();
  }

  public void setFullVideoAdListener(GMFullVideoAdListener listener) {
    this.listener = listener;
  }

  public void showFullAd(Activity activity) {
    if (!ready) {
      listener.onFullVideoAdShowFail(notReady());
      return;
    }
    ready = false;
    listener.onFullVideoAdShow();
    listener.onVideoComplete();
    listener.onFullVideoAdClosed();
  }
}
