/*
 * Bridges a Cocos2d-x JavaScript game to three ad managers: banner, rewarded video and full-screen
 * video. init stores the activity in a static field and builds the managers. Each later call first
 * recreates its manager if it is null, then posts work to the GL thread, which reposts it to the
 * UI thread before touching the manager. Rewarded-video results go back to the game through
 * sendCallback. init must run before any other method, because every path reads the static
 * activity.
 */
package com.ads;

import android.util.Log;
import android.webkit.ValueCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AdSdkProxy {
  public static AppActivity activity;
  public static BannerAdManager bannerAdManager;
  public static RewardVideoAdManager rewardVideoAdManager;
  public static FullVideoAdManager fullVideoAdManager;
  /**
   * String.valueOf turns the JSONObject into its JSON text, so the script receives an object
   * literal as its argument (a null result becomes the literal null). Evaluation is posted to the
   * GL thread, where the JavaScript engine runs.
   */
  public static void sendCallback(final JSONObject result){
    Log.d("GMAdSdkProxy","GMAdSdkCallBack: "+result);
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("window.grMoreSDK.GMAdSdkCallBack("+String.valueOf(result)+")");
      }
    });
  }
  /**
   * Must run after activity is set, because each manager constructor uses it: BannerAdManager
   * attaches its container and FullVideoAdManager starts a load.
   */
  public void initManagers(){
    bannerAdManager = new BannerAdManager(activity);
    rewardVideoAdManager = new RewardVideoAdManager(activity);
    fullVideoAdManager = new FullVideoAdManager(activity);

  }
  public void init(AppActivity appActivity){
    activity = appActivity;
    Log.e("GMAdSdkProxy","初始化"+ activity);
    initManagers();
  }

  /**
   * The GL-thread hop is followed by a UI-thread hop because the banner container is an Android
   * view, and views may only change on the UI thread.
   */
  public void setBannerVisible(final boolean visible) {
    if(bannerAdManager == null){
      bannerAdManager = new BannerAdManager(activity);
    }
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            bannerAdManager.show(visible);
          }
        });
      }
    });
  }

  /**
   * The manager object is kept after this, so a later setBannerVisible(true) reuses it and loads a
   * fresh ad.
   */
  public void destroyBanner() {
    if(bannerAdManager == null){
      bannerAdManager = new BannerAdManager(activity);
    }
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            bannerAdManager.destroy();
          }
        });
      }
    });
  }

  public void showRewardVideo() {
  if(rewardVideoAdManager == null){
    rewardVideoAdManager = new RewardVideoAdManager(activity);
  }
    Log.e("GMAdSdkProxy","showReweardVideo: star");
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Whatever JSON the manager reports is forwarded unchanged to the game through
            // sendCallback.
            rewardVideoAdManager.show(new ValueCallback<JSONObject>() {
              @Override
              public void onReceiveValue(JSONObject value) {
                sendCallback(value);
              }
            });
          }
        });
      }
    });
  }

  public void loadRewardVideo() {
    if(rewardVideoAdManager == null){
      rewardVideoAdManager = new RewardVideoAdManager(activity);
    }
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            rewardVideoAdManager.load();
          }
        });
      }
    });
  }
  /**
   * If no ad is ready, FullVideoAdManager.show starts a new load instead of showing, so the game
   * must call this again once loading has finished.
   */
  public void showFullVideo() {
    if(fullVideoAdManager == null){
      fullVideoAdManager = new FullVideoAdManager(activity);
    }
    activity.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            fullVideoAdManager.show();
          }
        });
      }
    });
  }
}
