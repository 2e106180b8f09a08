/*
 * Initializes the mediation ad SDK once per process. The config is built from fixed app settings
 * and user-segment values, plus the device's Android ID as the publisher device id. init delegates
 * to doInit, which uses a static flag so that repeated calls do nothing. buildConfig and
 * getAndroidId are public and can also be called on their own.
 */
package com.ads;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
  private static String userId = "user123";
  /**
   * Set only after initialize returns, so if initialize throws, the flag stays false and the next
   * init call tries again.
   */
  private static boolean initialized = false;


  public static void init(final Context context){
    doInit(context);
  }
  /**
   * Builds a fresh config on each call, reading the Android ID again for the publisher device id.
   * The privacy config reports that phone state may be used.
   */
  public static GMAdConfig buildConfig(final Context context){
    GMConfigUserInfoForSegment configUserInfoForSegment = new GMConfigUserInfoForSegment();
    configUserInfoForSegment.setUserId(userId);
    configUserInfoForSegment.setGender("male");
    configUserInfoForSegment.setChannel("pangle");
    configUserInfoForSegment.setSubChannel("sub_pangle");
    configUserInfoForSegment.setAge(30);
    configUserInfoForSegment.setUserValueGroup("msdk-user-value-group");

    Map<String, String> customInfos = new HashMap<>();
    customInfos.put("qs1", "qiusheng1");
    customInfos.put("qs2", "qiusheng2");
    configUserInfoForSegment.setCustomInfos(customInfos);
    Log.d("神一样的bug","doInit: "+configUserInfoForSegment);
    Log.d("神一样的bug","buildV2Config: "+getAndroidId(context));
    return new GMAdConfig.Builder()
      .setAppId("YOUR_APP_ID")
      .setAppName("求生100天")
      .setDebug(false)
      .setPublisherDid(getAndroidId(context))
      .setOpenAdnTest(false)
      .setConfigUserInfoForSegment(configUserInfoForSegment) //用户信息设置接口
      .setPangleOption(new GMPangleOption.Builder()
        .setIsPaid(false)
        .setTitleBarTheme(1)
        .setAllowShowNotify(true)
        .setAllowShowPageWhenScreenLock(true)
        .setDirectDownloadNetworkType(4, 3)
        .setIsUseTextureView(true)
        .setNeedClearTaskReset()
        .setKeywords("")
        .build())
      .setPangleOption(new GMPangleOption.Builder()
        .setTitleBarTheme(1).build())
      //用户隐私设置
      .setPrivacyConfig(new GMPrivacyConfig(){
        @Override
        public boolean isCanUsePhoneState() {
          return true;
        }
      })
      .build();
  }
  /**
   * 获取设备的 Android ID，失败时返回 null
   */
  public static String getAndroidId(Context  context) {
    // Stays null, and is returned as null, if the lookup throws.
    String deviceID = null;
    try {
      deviceID = Settings.System.getString(
        context.getContentResolver(),
        Settings.Secure.ANDROID_ID);

    }catch (Exception e){
      e.printStackTrace();
    }
    return deviceID;
  }
  private static void doInit(final Context context) {
    // The flag is not synchronized, so only sequential repeat calls are skipped.
    if (!initialized) {
      GMMediationAdSdk.initialize(context, buildConfig(context));
      initialized = true;
      Log.d("神一样的bug","doInit: end");
    }
  }

}
