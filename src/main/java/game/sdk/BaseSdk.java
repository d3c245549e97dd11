/*
 * Default SDK whose init methods only keep the Application and Activity in public fields for
 * subclasses, while login, pay and exit report success at once on the caller's thread.
 */
package game.sdk;

import android.app.Activity;
import android.app.Application;

public class BaseSdk {
    public Application application;
    public Activity activity;

    public void initApplication(Application application) {
        this.application = application;
    }

    public void initActivity(Activity activity) {
        this.activity = activity;
    }

    public void doLogin(final RequestCallback callback) {
        callback.onSuccess(null);
    }

    public void doPay(PayOrder order, final RequestCallback callback) {
        callback.onSuccess("安卓模拟支付成功");
    }

    public void doExit(final RequestCallback callback) {
        callback.onSuccess(null);
    }
}
