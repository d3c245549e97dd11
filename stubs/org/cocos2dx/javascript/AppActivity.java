// Stand-in for the Cocos2d-x engine's game activity (the engine is not part of this project):
// it registers itself as the running engine activity and runs GL-thread work right away.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    /**
     * This runs the work at once on the caller's thread, whereas Cocos2d-x queues it for the GL
     * thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
