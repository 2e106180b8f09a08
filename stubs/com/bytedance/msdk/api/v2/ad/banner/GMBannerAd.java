// Stand-in for the GroMore ad mediation SDK's banner: its view is one solid colour at the slot's
// image size, and it reports no events beyond the load.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
  private static final int BANNER_COLOR = 0xFFFFC107;
  private View bannerView;

  public GMBannerAd(Activity activity, String adUnitId) {
    super(activity, adUnitId);
  }

  public void setAdBannerListener(GMBannerAdListener listener) {
  }

  public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
    AdError error = loadError();
    if (error != null) {
      callback.onAdFailedToLoad(error);
      return;
    }
    bannerView = new View(activity);
    bannerView.setBackgroundColor(BANNER_COLOR);
    bannerView.setLayoutParams(
        new ViewGroup.LayoutParams(adSlot.getImageAdWidth(), adSlot.getImageAdHeight()));
    callback.onAdLoaded();
  }

  public View getBannerView() {
    return bannerView;
  }

  public int getAdNetworkPlatformId() {
    return 0;
  }

  public String getAdNetworkRitId() {
    return null;
  }

  public String getPreEcpm() {
    return null;
  }

  @Override
  public void destroy() {
    super.destroy();
    bannerView = null;
  }
}
