/*
 * When the process's Application starts, before any activity, it hands itself to the SdkManager
 * SDK's initApplication.
 */
package game.sdk;

import android.app.Application;

//整个游戏进程只会创建一次，可以做游戏资源初始化处理
public class AppApplication extends Application {
    public void onCreate() {
        super.onCreate();
        //小米通行证初始化配置
        SdkManager.getInstance().getSdk().initApplication(this);
    }
}
