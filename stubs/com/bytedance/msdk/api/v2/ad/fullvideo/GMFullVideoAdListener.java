// Stand-in for the GroMore ad mediation SDK's full-screen video events.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdListener {
  void onFullVideoAdShow();

  void onFullVideoAdShowFail(AdError adError);

  void onFullVideoAdClick();

  void onFullVideoAdClosed();

  void onVideoComplete();

  void onSkippedVideo();

  void onVideoError();
}
