/*
 * Loads and shows one full-screen video ad through the mediation SDK. The constructor reads ad
 * unit ids from the activity's launch Intent, then starts a load, either immediately or once the
 * SDK config arrives. The load callback maintains fullVideoReady. show() plays the ad only when
 * that flag and the SDK's own isReady are both true; otherwise it starts another load instead of
 * showing. A failed show also starts a reload.
 */
package com.ads;

import android.content.Intent;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class FullVideoAdManager {

  private boolean fullVideoReady;//全屏视频是否已加载
  private AppActivity activity;
  /**
   * Chooses both the unit id and the orientation in loadAd. It is set to false in the constructor
   * and not changed anywhere in this class, so loads use horizontalAdUnitId and orientation 2.
   */
  private boolean isVertical;
  private GMFullVideoAd fullVideoAd;
  /**
   * Stays null if the activity has no Intent or the extra is absent, and loadAd passes that value
   * on as the code id.
   */
  private String horizontalAdUnitId;
  private String verticalAdUnitId;
  private boolean isExpress;
  /**
   * Sent to the SDK in every load request through setUserID.
   */
  private String userId = "user123";
  private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
    @Override
    public void configLoad() {
      Log.e("GMFullVideoAdMgr", "load ad 在config 回调中加载广告");
      loadAd();
    }
  };
  /**
   * Both success callbacks set fullVideoReady, and a load failure clears it. show() additionally
   * checks isReady, so a true flag alone does not start playback.
   */
  private GMFullVideoAdLoadCallback loadCallback = new GMFullVideoAdLoadCallback() {
    @Override
    public void onFullVideoCached() {

      fullVideoReady = true;
      Log.d("GMFullVideoAdMgr","onFullVideoCached....缓存成功！");

    }

    @Override
    public void onFullVideoAdLoad() {
      // Set on load as well as on cache, so the flag may be true before the video is cached;
      // isReady in show covers that gap.
      fullVideoReady = true;
      //加载成功，获取ecpm
      List<GMAdEcpmInfo> ecpmInfoList = fullVideoAd.getMultiBiddingEcpm();
      if (ecpmInfoList != null) {
        for (GMAdEcpmInfo ecpmInfo : ecpmInfoList) {
          Log.e("GMFullVideoAdMgr", "多阶+client相关信息 " +
                  "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() +
                  "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() +
                  "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() +
                  "  PreEcpm:" + ecpmInfo.getPreEcpm() +
                  "  LevelTag:" + ecpmInfo.getLevelTag() +
                  "  ErrorMsg:" + ecpmInfo.getErrorMsg());
        }
      }
      Log.d("GMFullVideoAdMgr","onFullVideoAdLoad....加载成功！");


      if (fullVideoAd != null) {
        Log.d("GMFullVideoAdMgr","ad load infos: " + fullVideoAd.getAdLoadInfoList());
      }
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
      fullVideoReady = false;
      Log.e("GMFullVideoAdMgr","onFullVideoLoadFail....全屏加载失败！");
      if (fullVideoAd != null) {
        Log.e("GMFullVideoAdMgr","ad load infos: " + fullVideoAd.getAdLoadInfoList());
      }
    }
  };
  private GMFullVideoAdListener adListener = new GMFullVideoAdListener() {
    @Override
    public void onFullVideoAdShow() {
      Log.d("GMFullVideoAdMgr", "onFullVideoAdShow");
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
      Log.d("GMFullVideoAdMgr", "onFullVideoAdShowFail");
      // A failed show starts a new load, replacing the ad object that failed.
      loadAd();
    }

    @Override
    public void onFullVideoAdClick() {
      Log.d("GMFullVideoAdMgr", "onFullVideoAdClick");
    }

    @Override
    public void onFullVideoAdClosed() {
      Log.d("GMFullVideoAdMgr", "onFullVideoAdClosed");

    }

    @Override
    public void onVideoComplete() {
      Log.d("GMFullVideoAdMgr", "onVideoComplete");

    }

    @Override
    public void onSkippedVideo() {
      Log.d("GMFullVideoAdMgr", "onSkippedVideo");
      JSONObject data = new JSONObject();

      try {
        data.put("type","4");
      }catch (JSONException e){
        e.printStackTrace();
      }

    }

    @Override
    public void onVideoError() {
      Log.d("GMFullVideoAdMgr", "onVideoError");

    }
  };
  /**
   * readIntent must run before loadAdWhenConfigReady, and isVertical must be set before it,
   * because loadAd reads both the unit ids and the orientation.
   */
  public FullVideoAdManager(AppActivity activity) {
    this.activity = activity;
    readIntent();
    isVertical =  false;
    loadAdWhenConfigReady();
  }


  private void readIntent(){
    Intent intent = activity.getIntent();
    if (null == intent) {
      return;
    }
    horizontalAdUnitId =intent.getStringExtra("horizontal_adUnitId");
    verticalAdUnitId =intent.getStringExtra("vertical_adUnitId");
    // Defaults to true when the extra is missing.
    isExpress =intent.getBooleanExtra("is_express",true);

  }
  private void loadAdWhenConfigReady(){
    if (GMMediationAdSdk.configLoadSuccess()) {
      Log.e("GMFullVideoAdMgr", "load ad 当前config配置存在，直接加载广告");
      loadAd();
    } else {
      Log.e("GMFullVideoAdMgr", "load ad 当前config配置不存在，正在请求config配置....");
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }
  private void loadAd(){
    // Example: isVertical is false, so mCodeId is horizontalAdUnitId and mOrientation below is 2.
    String mCodeId = isVertical ? verticalAdUnitId : horizontalAdUnitId;
    // 1 为竖屏，2 为横屏
    int mOrientation = isVertical ? 1 : 2;
    // Each load destroys and replaces fullVideoAd, and its listener is attached only in show().
    if (fullVideoAd != null) {
      fullVideoAd.destroy();
    }
    // fullVideoReady is not reset here, so until the new load reports back, show depends on the
    // new object's isReady.
    fullVideoAd = new GMFullVideoAd(activity,mCodeId);

    //创建广告Slot
    GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo
            .Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setUserID(userId)
            .setOrientation(mOrientation)
            .build();


    fullVideoAd.loadAd(adSlot, loadCallback);


  }
  public void show(){
    // The listener is attached just before showing, because every load creates a new ad object
    // without one.
    if (fullVideoReady && fullVideoAd != null && fullVideoAd.isReady()){
      fullVideoAd.setFullVideoAdListener(adListener);
      fullVideoAd.showFullAd(activity);
    }else {
      // When no ad is ready, this call only starts a load; nothing is shown until show is called
      // again.
      loadAd();
    }
  }
}
