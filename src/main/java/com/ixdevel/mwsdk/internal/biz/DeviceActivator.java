/*
 * Records the first activation time once per app data store; later calls find the key and do
 * nothing.
 */
package com.ixdevel.mwsdk.internal.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdevel.mwsdk.utils.LogUtil;

/**
 * 设备激活：第一次激活的时间保存在 SharedPreferences 中
 */
public class DeviceActivator implements ActiveAction {
    private static final String PREFS = "mwsdk_device";
    private static final String KEY_ACTIVE_TIME = "active_time";

    private final Context context;

    public DeviceActivator(Context context) {
        this.context = context;
    }

    @Override
    public void activate() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The presence of the key, not its stored value, decides, so a saved 0 still counts as
        // activated; apply writes in the background.
        if (!prefs.contains(KEY_ACTIVE_TIME)) {
            prefs.edit().putLong(KEY_ACTIVE_TIME, System.currentTimeMillis()).apply();
            LogUtil.debugLog("device activated");
        }
    }
}
