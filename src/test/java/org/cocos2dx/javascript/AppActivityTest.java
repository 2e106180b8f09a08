/*
 * Launches AppActivity under Robolectric against the stub ad SDK and drives its static ad calls.
 * It checks the banner container's views and the messages logged under each manager's tag. Reward
 * video reports are read back as script calls logged under the bridge's tag, so the list's order
 * is the order of the reports.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.SdkInitializer;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

  /**
   * Without the extra, the full video's load fails, which
   * fullVideoWithoutAdUnitIdShowsNothingAndLoadsAgain relies on; setup() takes the activity
   * through onCreate, so the SDK and managers are started.
   */
  private static AppActivity launch(boolean withAdUnitId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class);
    if (withAdUnitId) {
      intent.putExtra("horizontal_adUnitId", "horizontal-unit");
    }
    return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
  }

  private static List<String> logs(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /**
   * Type "1" gives window.grMoreSDK.GMAdSdkCallBack({"type":"1"}), which is the report object in
   * its JSON text.
   */
  private static List<String> scriptCalls(String... types) {
    List<String> calls = new ArrayList<>();
    for (String type : types) {
      calls.add("window.grMoreSDK.GMAdSdkCallBack({\"type\":\"" + type + "\"})");
    }
    return calls;
  }

  @Test
  public void launchStartsTheAdSdkAndItsManagers() {
    AppActivity activity = launch(true);

    assertEquals("org.cocos2dx.javascript", activity.getPackageName());
    int[] contentOnScreen = new int[2];
    activity.findViewById(android.R.id.content).getLocationOnScreen(contentOnScreen);
    assertEquals(0, contentOnScreen[1]);

    // The stub posts the config's arrival during launch, and it has been delivered by the time
    // setup() returns.
    assertTrue(GMMediationAdSdk.configLoadSuccess());
    ShadowLog.clear();
    SdkInitializer.init(activity);
    assertTrue(logs("神一样的bug").isEmpty());

    FrameLayout container = activity.adContainer;
    assertSame(activity.findViewById(android.R.id.content), container.getParent());
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
    float density = activity.getResources().getDisplayMetrics().density;
    // This is 56 dp rounded to pixels: for example, density 1.5 gives 84 + 0.5 = 84.5, which the
    // cast cuts to 84.
    assertEquals((int) (56 * density + 0.5f), params.height);
    assertEquals(View.INVISIBLE, container.getVisibility());

    ShadowLog.clear();
    AppActivity.showFullVideo();
    // No load is called first, so the full video must already be loaded from launch; the stub
    // reports show, complete and close in that order.
    assertEquals(Arrays.asList("onFullVideoAdShow", "onVideoComplete", "onFullVideoAdClosed"),
        logs("GMFullVideoAdMgr"));
  }

  @Test
  public void bannerShowsAndIsDestroyed() {
    AppActivity activity = launch(true);

    AppActivity.setBannerVisible(true);
    assertEquals(1, activity.adContainer.getChildCount());
    assertEquals(View.VISIBLE, activity.adContainer.getVisibility());

    AppActivity.setBannerVisible(false);
    assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());

    AppActivity.destroyBanner();
    assertEquals(0, activity.adContainer.getChildCount());
    assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());
  }

  @Test
  public void fullVideoWithoutAdUnitIdShowsNothingAndLoadsAgain() {
    launch(false);
    ShadowLog.clear();

    AppActivity.showFullVideo();

    // No show event is logged: the load failure is followed by the empty list that the stub's
    // getAdLoadInfoList returns.
    assertEquals(Arrays.asList("onFullVideoLoadFail....全屏加载失败！", "ad load infos: []"),
        logs("GMFullVideoAdMgr"));
  }

  @Test
  public void rewardVideoReportsToTheScript() {
    launch(true);

    AppActivity.loadRewardVideo();
    AppActivity.showRewardVideo();

    // The stub loads at once, so the show finds a ready ad; onVideoComplete reports nothing, which
    // is why three types come back and not four.
    assertEquals(scriptCalls("1", "2", "3"), logs("Cocos2dxJavascriptJavaBridge"));
  }

  @Test
  public void rewardVideoNotReadyReportsNoAdAndLoads() {
    launch(true);

    AppActivity.showRewardVideo();
    AppActivity.showRewardVideo();

    // The first show finds no ad, reports "5" and starts a load; the stub's load completes before
    // returning, so the second show plays through as in the test above.
    assertEquals(scriptCalls("5", "1", "2", "3"), logs("Cocos2dxJavascriptJavaBridge"));
  }
}
