// Stand-in for the GroMore ad mediation SDK's privacy settings, which the app supplies.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
  public abstract boolean isCanUsePhoneState();
}
