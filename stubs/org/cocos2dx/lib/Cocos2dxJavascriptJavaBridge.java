// Stand-in for the Cocos2d-x JavaScript bridge: it stands for the game's script engine and logs
// each script it is given, so a run shows what the game would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
