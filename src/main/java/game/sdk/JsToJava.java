/*
 * Bridge between the cocos2dx JavaScript game and the native SDK, reaching the engine classes only
 * through reflection. Entry points such as openPay and exitApp switch to the Android UI thread and
 * run the SdkManager SDK. The SDK's callback answers by switching to the engine's GL thread and
 * evaluating a cc.Platform.onSuccess, onFailure or emitEvent call. The activity and the two
 * reflected methods are cached in static fields after the first successful lookup. The remaining
 * game-facing methods are empty or return constants.
 */
package game.sdk;

import android.app.Activity;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JsToJava {
    /**
     * Set by getMainActivity on its first success and never cleared; it stays null while the
     * lookup keeps failing, so each call retries it.
     */
    private static Activity cocos2dxActivity;
    /**
     * Cached runOnGLThread method; it can share its name with the method below because Java keeps
     * fields and methods in separate namespaces.
     */
    private static Method runGLThreadMethod;
    /**
     * Cached static evalString of the engine's JavaScript bridge, looked up once.
     */
    private static Method evalString;

    /**
     * 获取cocos2dx主Activity
     */
    public static Activity getMainActivity() {
        try {
            // Each reflection failure is only printed, so callers get null when the engine helper
            // cannot be reached.
            if (cocos2dxActivity == null) {
                Class<?> clazz = Class.forName("org.cocos2dx.lib.Cocos2dxHelper");
                Method method = clazz.getMethod("getActivity");
                // getActivity is static, so the receiver passed to invoke is null.
                cocos2dxActivity = (Activity) method.invoke(null);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return cocos2dxActivity;
    }

    /**
     * cocos2dx执行OpenGL ES线程的方法
     */
    public static void runGLThreadMethod(Runnable runnable) {
        try {
            if (runGLThreadMethod == null) {
                Class<?> clazz = Class.forName("game.sdk.AppActivity");
                // getMethod finds only public members, declared or inherited, so runOnGLThread
                // must be public on game.sdk.AppActivity or its engine superclass.
                runGLThreadMethod = clazz.getMethod("runOnGLThread", Runnable.class);
            }
            // The runnable is handed to the engine's GL thread instead of being run here.
            runGLThreadMethod.invoke(getMainActivity(), runnable);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行js方法
     *
     * @param jsEval js方法
     */
    public static void runJsMethod(String jsEval) {
        try {
            if (evalString == null) {
                Class<?> clazz = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                evalString = clazz.getMethod("evalString", String.class);
            }
            // Static method, so it is invoked with a null receiver, and the engine evaluates the
            // string as JavaScript.
            evalString.invoke(null, jsEval);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转义js单引号字符串中的特殊字符，null原样返回
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again; for example it's becomes it\'s, which keeps the value inside one
        // single-quoted JavaScript string.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 回调js成功结果
     *
     * @param method 方法名
     * @param result 返回结果
     */
    public static void callGameSuccess(final String method, final String result) {
        runGLThreadMethod(new Runnable() {
            @Override
            public void run() {
                // For method openPay and result ok, this evaluates
                // cc.Platform.onSuccess('openPay','ok'). A null result becomes the JavaScript
                // string 'null', because escapeJs returns null and string concatenation prints it.
                runJsMethod("cc.Platform.onSuccess('" + escapeJs(method) + "','" + escapeJs(result) + "')");
            }
        });
    }

    /**
     * 回调js失败结果
     *
     * @param method 方法名
     * @param msg    错误提示
     */
    public static void callGameFailure(final String method, final String msg) {
        runGLThreadMethod(new Runnable() {
            @Override
            public void run() {
                // Same form as callGameSuccess but with onFailure; only the message reaches the
                // game, not the code from RequestCallback.onFailure.
                runJsMethod("cc.Platform.onFailure('" + escapeJs(method) + "','" + escapeJs(msg) + "')");
            }
        });
    }

    /**
     * 发送js事件
     *
     * @param eventName js事件名
     * @param value     参数
     */
    public static void emitGameEvent(final String eventName, final String value) {
        runGLThreadMethod(new Runnable() {
            @Override
            public void run() {
                // Uses the same quoting as the callbacks, so the event name and the value both
                // arrive as JavaScript strings.
                runJsMethod("cc.Platform.emitEvent('" + escapeJs(eventName) + "','" + escapeJs(value) + "')");
            }
        });
    }

    //是否加载完成
    public static int isSdkLoadFinish() {
        // Fixed value; no SDK state is consulted.
        return 0;
    }

    //请求埋点
    public static void requestBurningPoint(final String cmd, final String data) {

    }

    /**
     * 执行支付
     *
     * @param data payOrder json数据
     */
    public static void openPay(final String data) {
        //解析json为支付订单
        final PayOrder payOrder = new Gson().fromJson(data, PayOrder.class);
        //操作UI线程
        getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The order was parsed from JSON on the calling thread, before this runnable. The
                // SDK result then goes to callGameSuccess or callGameFailure, which move it to the
                // GL thread under the name openPay.
                SdkManager.getInstance().getSdk().doPay(payOrder, new RequestCallback() {
                    @Override
                    public void onSuccess(String data) {
                        callGameSuccess("openPay", data);//回调支付情况
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        callGameFailure("openPay", msg);//回调支付情况
                    }
                });
            }
        });
    }

    //退出游戏
    public static void exitApp() {
        getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as openPay: the UI thread runs the SDK exit, and its outcome
                // reaches the game as exitApp through the GL thread.
                SdkManager.getInstance().getSdk().doExit(new RequestCallback() {
                    @Override
                    public void onSuccess(String data) {
                        callGameSuccess("exitApp", data);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        callGameFailure("exitApp", msg);
                    }
                });
            }
        });
    }

    /**
     * Empty entry points; calling them from the game has no effect.
     */
    public static void bindWeiXin() {

    }

    public static void showAppVideoAd(String placement) {
    }

    public static void showAppBannerAd(String placement) {
    }

    public static void hideAppBannerAd() {
    }

    public static void openWebUrl(String url) {
    }

    /**
     * Fixed platform label, not read from the device.
     */
    public static String getAppInfo() {
        return "android";
    }

    public static void userLogin() {
    }

    /**
     * Constant value; no download is tracked, and startAppUpdate below is empty.
     */
    public static int getAppUpdateDownloadSize() {
        return 1;
    }

    public static void startAppUpdate(String filename, String downloadName) {
    }
}
