/*
 * Game activity built on the cocos2dx AppActivity: after the engine's own onCreate, it hands
 * itself to the SDK that SdkManager selected, so that SDK can keep the activity for login, pay and
 * exit. The nested BaseSdk has no state and answers each request with immediate success.
 */
package game.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppActivity extends org.cocos2dx.javascript.AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SdkManager.getInstance().getSdk().initActivity(this);
    }

    public  static class BaseSdk {
        public void initApplication(Application application) {
        }

        public void initActivity(Activity activity) { }

        public void doLogin(Activity activity, final RequestCallback callback) {
            callback.onSuccess(null);
        }

        public void doPay(Activity activity, String paymentCode, int amount, final RequestCallback callback) {
            callback.onSuccess("安卓模拟支付成功");
        }

        public void doExit(Activity activity, final RequestCallback callback) {
            callback.onSuccess(null);
        }
    }
}
