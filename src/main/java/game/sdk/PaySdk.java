/*
 * Payment SDK on top of MiCommplatform, which SdkManager falls back to when its named class fails
 * to load. initApplication initialises the platform with the app id and key, and initActivity
 * registers the activity and starts a login at once. The login result arrives in
 * finishLoginProcess, which stores the session and uid that doPay needs, so payments fail until a
 * login succeeds. Pay and exit results come back through platform listeners and are forwarded to
 * the caller's RequestCallback.
 */
package game.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;

public class PaySdk extends BaseSdk implements OnLoginProcessListener {
    /**
     * Set only by a successful login and never cleared here; while it is null, doPay refuses to
     * pay.
     */
    private String session = null;
    /**
     * Player uid from the last successful login, returned to the game as the pay success data; it
     * is empty before any login.
     */
    String uid = "";

    @Override
    public void initApplication(Application application) {
        super.initApplication(application);
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_APP_ID");// APP_ID 需要向小米申请，具体流程参考小米SDK官方文档
        appInfo.setAppKey("YOUR_APP_KEY");// APP_KEY 需要向小米申请，具体流程参考小米SDK官方文档
        // The init listener only logs, and nothing waits for it before login or pay.
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> arg0, int arg1) {
                Log.i("Demo", "Init success");
            }

            public void onMiSplashEnd() {

            }
        });
    }

    /**
     * 调用小米SDK的初始化和登录功能
     */
    @Override
    public void initActivity(Activity activity) {
        // super stores the activity first, because doLogin and the platform calls below pass that
        // field.
        super.initActivity(activity);
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        //调用小米SDK的登录功能
        doLogin(null);
    }

    @Override
    public void doPay(PayOrder order, final RequestCallback callback) {
        // Without a session, the caller gets failure code 1 at once and a new login starts, so a
        // later retry can pay; this order itself is dropped.
        if (null == session) {
            callback.onFailure("请先登录", 1);
            doLogin(null);
            return;
        }
        // One price fills both the amount and the note: a price of 6 gives a count of 6 and the
        // note 三国塔防传奇6元消费.
        final int price = order.getPrice();
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The game's order number becomes the CP order id, and every order uses the fixed product
        // code pay.
        miBuyInfo.setCpOrderId(order.getOrderNo());
        miBuyInfo.setProductCode("pay");             // 商品Id
        miBuyInfo.setCpUserInfo("三国塔防传奇" + price + "元消费");                // 自定义信息，会随着订单原路返回
        miBuyInfo.setCount(price);                            // 设置金额数
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo,
                new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {
                        // Code 0 means success. On success the game gets the uid, and on failure
                        // the failure code, in the message and as the code.
                        if (code == 0) {
                            System.err.println("支付成功：" + code);
                            callback.onSuccess(uid);
                        }else {
                            System.err.println("支付失败："+code);
                            callback.onFailure("支付失败：" + code, code);
                        }
                    }
                });
    }

    /**
     * 小米SDK登录接口
     */
    @Override
    public void doLogin(final RequestCallback callback) {
        // The callback is never called, because the result goes to finishLoginProcess on this
        // object as the listener; callers may therefore pass null.
        MiCommplatform.getInstance().miLogin(activity, this);
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        // On failure, session and uid keep their old values, so a player who never logged in still
        // cannot pay.
        if (code == 0) {
            session = accountInfo.getSessionId();
            uid=accountInfo.getUid();
            System.err.println("登陆成功："+code);
        } else {
            System.err.println("登陆失败：="+code);
        }
    }

    @Override
    public void doExit(final RequestCallback callback) {
        System.err.println("closeApp：=");
        // Code 0 means the player confirmed the exit; any other code is reported as a failure.
        // The callback must not be null.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // The success data 退出游戏 is what JsToJava forwards to the game as the exitApp
                // result.
                if (code == 0) {
                    callback.onSuccess("退出游戏");
                } else {
                    callback.onFailure("退出失败：" + code, code);
                }
            }
        });
    }
}
