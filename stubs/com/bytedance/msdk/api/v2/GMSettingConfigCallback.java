// Stand-in for the GroMore ad mediation SDK: told when the mediation config has arrived.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
  void configLoad();
}
