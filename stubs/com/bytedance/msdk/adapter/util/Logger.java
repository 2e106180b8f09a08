// Stand-in for the GroMore ad mediation SDK's logger: it writes to android.util.Log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
  public static void e(String tag, String message) {
    Log.e(tag, message);
  }
}
