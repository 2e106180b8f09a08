// Stand-in for the GroMore ad mediation SDK's options of one ad network. The stand-in reads none.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
  public static class Builder {
    public GMAdSlotBaiduOption build() {
      return new GMAdSlotBaiduOption();
    }
  }
}
