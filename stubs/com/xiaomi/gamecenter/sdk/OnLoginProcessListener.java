// Stand-in for the Xiaomi game-centre SDK's OnLoginProcessListener, as PaySdk uses it.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
