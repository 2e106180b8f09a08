// Stand-in for the Cocos2d-x engine's script bridge. Without a script engine it writes the script
// that it was given to android.util.Log, so that what the game's script receives can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
  public static void evalString(String script) {
    Log.i("Cocos2dxJavascriptJavaBridge", script);
  }
}
