/*
 * Checks under Robolectric that Platform.get() picks AndroidPlatform and that its log reaches
 * android.util.Log under the "Platform" tag at warning priority.
 */
package net.jalvovia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {

  @Test
  public void androidIsChosenAndLogsToAndroidLog() {
    Platform platform = Platform.get();
    assertTrue(platform instanceof AndroidPlatform);

    platform.log("A connection was leaked.", null);

    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Platform");
    assertEquals(1, logs.size());
    assertEquals(Log.WARN, logs.get(0).type);
    // Only the start is compared, since the logged text is expected to run on past the message
    // that was passed in.
    assertTrue(logs.get(0).msg.startsWith("A connection was leaked. To see where"));
  }
}
