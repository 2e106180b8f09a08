// Stand-in for the GroMore ad mediation SDK's full-screen video slot. The stand-in reads none of it.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {
  public static class Builder {
    public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
      return this;
    }

    public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
      return this;
    }

    public Builder setUserID(String userId) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public GMAdSlotFullVideo build() {
      return new GMAdSlotFullVideo();
    }
  }
}
