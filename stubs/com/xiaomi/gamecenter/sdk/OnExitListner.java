// Stand-in for the Xiaomi game-centre SDK's OnExitListner, as PaySdk uses it.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
