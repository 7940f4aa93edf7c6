/*
 * Application hook that, on proxy creation, reads mi_appid and mi_appkey from InternalConfig's SDK
 * parameters, builds an online-type MiAppInfo, and initialises MiCommplatform with the platform's
 * Application. The base-context and configuration-change hooks do nothing.
 */
package com.ixdevel.mwsdk;

import android.content.Context;
import android.content.res.Configuration;

import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

public class MiSdkApplication implements IApplicationListener {

    @Override
    public void onProxyCreate() {
        // Relies on the SDK parameters already being held in InternalConfig before this runs.
        String appId = InternalConfig.getInstance().getSDKParams().getString("mi_appid");
        String appKey = InternalConfig.getInstance().getSDKParams().getString("mi_appkey");
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        appInfo.setAppType(MiAppType.online);
        MiCommplatform.Init(CHPlatform.getInstance().getApplication(), appInfo);
        LogUtil.debugLog("MiSdkApplication id:" + appId);
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {

    }
}
