// Stand-in for the Xiaomi game-centre SDK's OnPayProcessListener, as PaySdk uses it.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
