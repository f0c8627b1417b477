// Part of the sign-in service stand-in (see MiCommplatform).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
