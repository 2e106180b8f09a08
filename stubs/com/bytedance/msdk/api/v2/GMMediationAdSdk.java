// Stand-in for the GroMore ad mediation SDK's entry point. It fetches no config: initialize()
// posts its arrival to the main thread, as the real SDK reports it after fetching in the background.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
  private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();
  private static boolean configLoaded;

  public static void initialize(Context context, GMAdConfig config) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        configLoaded = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
          callback.configLoad();
        }
      }
    });
  }

  public static boolean configLoadSuccess() {
    return configLoaded;
  }

  public static void registerConfigCallback(GMSettingConfigCallback callback) {
    configCallbacks.add(callback);
  }

  public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    configCallbacks.remove(callback);
  }
}
