package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ads.AdSdkProxy;
import com.ads.SdkInitializer;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the ad SDK and the ad managers, and hands the script's ad calls on
 * to them.
 */
public class AppActivity extends Cocos2dxActivity {
  /** The banner's container, set by BannerAdManager. */
  public FrameLayout adContainer;
  public static FrameLayout.LayoutParams adLP;
  private static AdSdkProxy adSdkProxy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SdkInitializer.init(this);
    adSdkProxy = new AdSdkProxy();
    adSdkProxy.init(this);
  }

  // The script reaches Java through the engine's reflection bridge, which calls static methods
  // only, so each of its ad calls is a static method here.

  public static void setBannerVisible(boolean visible) {
    adSdkProxy.setBannerVisible(visible);
  }

  public static void destroyBanner() {
    adSdkProxy.destroyBanner();
  }

  public static void loadRewardVideo() {
    adSdkProxy.loadRewardVideo();
  }

  public static void showRewardVideo() {
    adSdkProxy.showRewardVideo();
  }

  public static void showFullVideo() {
    adSdkProxy.showFullVideo();
  }
}
