// Stand-in for the Xiaomi game-centre SDK's platform (sign-in and billing are not rebuilt here):
// only the members PaySdk calls. Sign-in gives a new account with a uid and session id unless a
// test sets a failing code; payment answers unpaid unless a test sets it to pay; the exit prompt
// is confirmed unless a test sets another code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();

    private int loginCode = 0;
    private int payCode = -1; // unpaid
    private int exitCode = 0; // exit confirmed
    private int signIns = 0;

    public static void Init(Application application, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests only: the code that the next sign-ins answer; 0 signs in. */
    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    /** For tests only: the code that the next payments answer; 0 pays. */
    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    /** For tests only: the code that the next exit prompts answer; 0 confirms. */
    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginCode != 0) {
            Log.i(TAG, "miLogin failed: " + loginCode);
            listener.finishLoginProcess(loginCode, null);
            return;
        }
        MiAccountInfo account = new MiAccountInfo(String.valueOf(++signIns), UUID.randomUUID().toString());
        Log.i(TAG, "miLogin uid " + account.getUid());
        listener.finishLoginProcess(0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo + ": " + payCode);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit: " + exitCode);
        listener.onExit(exitCode);
    }
}
