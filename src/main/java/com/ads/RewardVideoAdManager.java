/*
 * Loads a reward video through the mediation SDK and plays it, turning the SDK's listener events
 * into type codes sent to a JSON callback. load() starts the load at once when the mediation
 * config is present, or else registers configCallback so that the load runs when the config
 * arrives. show() plays only when the ready flag and the ad's own isReady() both hold; otherwise
 * it reports "5" and loads again. adListener reads showCallback, which each successful show()
 * replaces, so reports go to the latest caller.
 */
package com.ads;

import android.util.Log;
import android.webkit.ValueCallback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a reward video ad on request and shows it, reporting each step to the caller as a JSON
 * object with a string "type": "1" shown, "2" reward earned, "3" closed, "4" skipped, "5" no ad
 * shown.
 */
public class RewardVideoAdManager {

  /** Set by the cached and loaded callbacks and cleared only on load failure. */
  private boolean rewardVideoReady;
  private AppActivity activity;
  private GMRewardAd rewardAd;
  private String userId = "user123";
  /** Receives the reports of the ad being shown. */
  private ValueCallback<JSONObject> showCallback;
  /**
   * Registered by load() while the config is missing; when the SDK reports the config, it runs the
   * load that load() could not.
   */
  private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
    @Override
    public void configLoad() {
      Log.e("GMRewardVideoAdMgr", "load ad 在config 回调中加载广告");
      loadAd();
    }
  };
  /**
   * Either the load event or the cache event sets the flag, so show() also asks the ad itself
   * through isReady().
   */
  private GMRewardedAdLoadCallback loadCallback = new GMRewardedAdLoadCallback() {
    @Override
    public void onRewardVideoAdLoad() {
      rewardVideoReady = true;
      Log.d("GMRewardVideoAdMgr", "onRewardVideoAdLoad....加载成功！");
    }

    @Override
    public void onRewardVideoCached() {
      rewardVideoReady = true;
      Log.d("GMRewardVideoAdMgr", "onRewardVideoCached....缓存成功！");
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
      rewardVideoReady = false;
      Log.e("GMRewardVideoAdMgr", "onRewardVideoLoadFail....激励视频加载失败！" + adError.message);
    }
  };
  /**
   * Attached to an ad only in show(); click and video-complete events are only logged, and the
   * rest go to showCallback through report().
   */
  private GMRewardedAdListener adListener = new GMRewardedAdListener() {
    @Override
    public void onRewardedAdShow() {
      Log.d("GMRewardVideoAdMgr", "onRewardedAdShow");
      report(showCallback, "1");
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
      Log.d("GMRewardVideoAdMgr", "onRewardedAdShowFail");
      report(showCallback, "5");
      // A failed show starts a new load, which replaces rewardAd.
      loadAd();
    }

    @Override
    public void onRewardClick() {
      Log.d("GMRewardVideoAdMgr", "onRewardClick");
    }

    @Override
    public void onRewardedAdClosed() {
      Log.d("GMRewardVideoAdMgr", "onRewardedAdClosed");
      report(showCallback, "3");
    }

    @Override
    public void onVideoComplete() {
      Log.d("GMRewardVideoAdMgr", "onVideoComplete");
    }

    @Override
    public void onVideoError() {
      Log.d("GMRewardVideoAdMgr", "onVideoError");
      // Unlike a show failure, a video error reports "5" without starting a new load.
      report(showCallback, "5");
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
      Log.d("GMRewardVideoAdMgr", "onRewardVerify");
      report(showCallback, "2");
    }

    @Override
    public void onSkippedVideo() {
      Log.d("GMRewardVideoAdMgr", "onSkippedVideo");
      report(showCallback, "4");
    }
  };

  public RewardVideoAdManager(AppActivity activity) {
    this.activity = activity;
  }

  public void load() {
    if (GMMediationAdSdk.configLoadSuccess()) {
      Log.e("GMRewardVideoAdMgr", "load ad 当前config配置存在，直接加载广告");
      loadAd();
    } else {
      Log.e("GMRewardVideoAdMgr", "load ad 当前config配置不存在，正在请求config配置....");
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }

  private void loadAd() {
    // Each load destroys and replaces rewardAd, and its listener is attached only in show().
    if (rewardAd != null) {
      rewardAd.destroy();
    }
    rewardAd = new GMRewardAd(activity, "YOUR_REWARD_AD_UNIT_ID");
    GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
            .setUserID(userId)
            // Landscape (2), as the full-screen video loads.
            .setOrientation(2)
            .build();
    rewardAd.loadAd(adSlot, loadCallback);
  }

  public void show(ValueCallback<JSONObject> callback) {
    // rewardVideoReady is not cleared when an ad is shown, so after one ad has played, the ad's
    // own isReady() is the check left to refuse it.
    if (rewardVideoReady && rewardAd != null && rewardAd.isReady()) {
      // Set only on this branch, so a refused call reports to its own callback and leaves an
      // earlier show's callback in place.
      showCallback = callback;
      rewardAd.setRewardAdListener(adListener);
      rewardAd.showRewardAd(activity);
    } else {
      report(callback, "5");
      // The reload replaces rewardAd at once, while rewardVideoReady keeps its old value until the
      // load callbacks run.
      loadAd();
    }
  }

  /**
   * The catch only prints the trace, and the callback still gets the object; a null callback
   * throws NullPointerException.
   */
  private static void report(ValueCallback<JSONObject> callback, String type) {
    JSONObject data = new JSONObject();
    try {
      data.put("type", type);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callback.onReceiveValue(data);
  }
}
