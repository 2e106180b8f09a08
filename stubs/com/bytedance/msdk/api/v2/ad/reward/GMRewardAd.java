// Stand-in for the GroMore ad mediation SDK's reward video. Showing it plays nothing: the listener
// hears the ad shown, the reward earned, the video played to its end and the ad closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
  private GMRewardedAdListener listener;

  public GMRewardAd(Activity activity, String adUnitId) {
    super(activity, adUnitId);
  }

  public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
    AdError error = loadError();
    if (error != null) {
      callback.onRewardVideoLoadFail(error);
      return;
    }
    ready = true;
    callback.onRewardVideoAdLoad();
    callback.onRewardVideoCached();
  }

  public void setRewardAdListener(GMRewardedAdListener listener) {
    this.listener = listener;
  }

  public void showRewardAd(Activity activity) {
    if (!ready) {
      listener.onRewardedAdShowFail(notReady());
      return;
    }
    ready = false;
    listener.onRewardedAdShow();
    listener.onRewardVerify(new RewardItem());
    listener.onVideoComplete();
    listener.onRewardedAdClosed();
  }
}
