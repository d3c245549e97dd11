// Stand-in for the Xiaomi game-centre SDK's OnInitProcessListener, as PaySdk uses it.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int code);
}
