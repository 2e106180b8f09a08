/*
 * Keeps a single bottom-centered banner slot, a FrameLayout added to the activity, and fills it
 * with mediation banner ads. show(true) records that the banner should be visible and loads an ad:
 * at once if the SDK config is ready, otherwise through a config callback. When the load finishes,
 * the callback swaps the new banner view into the container and reveals it only if visible is
 * still true. show(false) and destroy hide the container. A failed show triggers a new load, and a
 * failed load calls destroy. The container and its layout params live on AppActivity, so other
 * code shares them.
 */
package com.ads;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerAdManager {

  private AppActivity activity;
  /**
   * Last value passed to show. It is read when a load completes, so an ad that arrives after
   * show(false) stays hidden.
   */
  private boolean visible;
  private GMBannerAd bannerAd;
  /**
   * Registered only while the config is missing; once the config loads, it starts the pending
   * banner load.
   */
  private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
    @Override
    public void configLoad() {
      Log.e("GMBannerAdMgr", "load ad 在config 回调中加载广告");
      loadAd();
    }
  };
  /**
   * Each construction adds another container to the content view and replaces activity.adContainer
   * and AppActivity.adLP.
   */
  public BannerAdManager(AppActivity activity) {
    this.activity = activity;
    initContainer();
  }
  private void initContainer() {
    activity.adContainer = new FrameLayout(activity);
    float density = activity.getResources().getDisplayMetrics().density;
    // Converts 56 dp to pixels, rounded to the nearest pixel: density 2.75 gives 154 + 0.5,
    // truncated to 154; density 3 gives 168.
    int height = (int) (56 * density + 0.5f);
    AppActivity.adLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height);
    AppActivity.adLP.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;


    activity.addContentView(activity.adContainer, AppActivity.adLP);
    // Starts invisible, so the slot is laid out but shows nothing until an ad loads while visible
    // is true.
    activity.adContainer.setVisibility(View.INVISIBLE);
  }


  private GMBannerAdListener adListener = new GMBannerAdListener(){

    @Override
    public void onAdClicked() {
      Log.d("GMBannerAdMgr","onAdClicked: ");
    }

    @Override
    public void onAdShow() {
      Log.d("GMBannerAdMgr","onAdShow: ");
    }

    @Override
    public void onAdShowFail(AdError adError) {
      Log.d("GMBannerAdMgr","onAdShowFail: ");
      // Reloading calls loadAd, which destroys the failed ad object and requests a new one.
      loadAd();
    }

    @Override
    public void onAdOpened() {
      Log.d("GMBannerAdMgr","onAdOpened");
    }

    @Override
    public void onAdLeftApplication() {
      Log.d("GMBannerAdMgr","onAdLeftApplication: ");
    }

    @Override
    public void onAdClosed() {
      Log.d("GMBannerAdMgr","onAdClosed: ");
    }

  };
  private GMBannerAdLoadCallback loadCallback = new GMBannerAdLoadCallback() {
    @Override
    public void onAdLoaded() {
      Log.d("GMBannerAdMgr","onAdLoaded: ");
      // bannerAd is read here without a null check; the check at the branch below only guards
      // adding the view.
      List<GMAdEcpmInfo> ecpmInfoList = bannerAd.getMultiBiddingEcpm();

      if (ecpmInfoList != null) {
        for (GMAdEcpmInfo ecpmInfo : ecpmInfoList) {
          Log.e("GMBannerAdMgr", "多阶+client相关信息 " +
            "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() +
            "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() +
            "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() +
            "  PreEcpm:" + ecpmInfo.getPreEcpm() +
            "  LevelTag:" + ecpmInfo.getLevelTag() +
            "  ErrorMsg:" + ecpmInfo.getErrorMsg());
        }
      }


      // Clears the previous banner first, so the container holds at most one ad view.
      activity.adContainer.removeAllViews();
      if (bannerAd != null) {
        View bannerView = bannerAd.getBannerView();
        if (bannerView != null) {
          activity.adContainer.addView(bannerView);
          Logger.e("GMBannerAdMgr", "adNetworkPlatformId: " + bannerAd.getAdNetworkPlatformId() +
                  "   adNetworkRitId：" + bannerAd.getAdNetworkRitId() + "   preEcpm: " + bannerAd.getPreEcpm());
          // This only ever makes the container visible; hiding happens in show(false) and destroy().
          if (visible) {
            activity.adContainer.setVisibility(View.VISIBLE);
          }
        }
      }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
      Log.e("GMBannerAdMgr","load banner ad error : " + adError.code + ", " + adError.message);
      // On failure the container is emptied, and destroy also hides it and unregisters the config
      // callback.
      activity.adContainer.removeAllViews();
      if (bannerAd != null) {
        Log.d("GMBannerAdMgr", "banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
        destroy();
      }
    }
  };

  private void loadAd() {
    // Each call destroys the previous ad object and builds a new one in its place.
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    bannerAd = new GMBannerAd(activity, "YOUR_BANNER_AD_UNIT_ID");

    bannerAd.setAdBannerListener(adListener);
    GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
            .setBannerSize(4)
            .setImageAdSize(600, 90)
            .setRefreshTime(30)
            .setAllowShowCloseBtn(true)
            .build();
    bannerAd.loadAd(adSlot, loadCallback);
  }

  /**
   * Both branches end in loadAd: directly when the config is already loaded, otherwise once
   * configCallback fires.
   */
  private void loadAdWhenConfigReady(){
    if (GMMediationAdSdk.configLoadSuccess()) {
      Log.e("GMBannerAdMgr","load ad 当前config配置存在，直接加载广告");
      loadAd();
    } else {
      Log.e("GMBannerAdMgr","load ad 当前config配置不存在，正在请求config配置....");
      GMMediationAdSdk.registerConfigCallback(configCallback);
    }
  }

  public void destroy() {
    // Unregistering first stops a pending config load from bringing the banner back after it is
    // destroyed.
    GMMediationAdSdk.unregisterConfigCallback(configCallback);
    if(bannerAd != null){
      bannerAd.destroy();
    }
    activity.adContainer.removeAllViews();
    activity.adContainer.setVisibility(View.INVISIBLE);
  }

  public void show(boolean visible) {
    // Stored before branching, so a load that is already in flight sees the new value when it
    // completes.
    this.visible = visible;
    if (!visible) {
      activity.adContainer.setVisibility(View.INVISIBLE);
      return;
    }
    loadAdWhenConfigReady();
  }
}
