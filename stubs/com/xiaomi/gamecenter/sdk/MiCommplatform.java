// Stand-in for the game-center sign-in and billing SDK: a plain stand-in, not rebuilt.
// It answers at once, on the caller's thread: miLogin -102 before Init or with an empty app id, else 0
// with one local account of that app; miUniPay -18003 (unpaid), always; miAppExit 10001.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static MiCommplatform instance = new MiCommplatform();
    private static MiAppInfo appInfo;

    protected MiCommplatform() {
    }

    public static void Init(Application app, MiAppInfo info) {
        appInfo = info;
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getAppId())) {
            listener.finishLoginProcess(-102, null);
            return;
        }
        String appId = appInfo.getAppId();
        listener.finishLoginProcess(0, new MiAccountInfo("u" + appId, UUID.randomUUID().toString(), "player" + appId));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(-18003);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
