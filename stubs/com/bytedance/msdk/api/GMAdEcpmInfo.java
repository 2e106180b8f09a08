// Stand-in for the GroMore ad mediation SDK's bidding info of one ad network. The stand-in has no
// ad networks, so it never hands one out.
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
  int getAdNetworkPlatformId();

  String getAdNetworkRitId();

  int getReqBiddingType();

  String getPreEcpm();

  String getLevelTag();

  String getErrorMsg();
}
