/*
 * Writes debug and error lines under one fixed tag shared by the whole SDK.
 */
package com.ixdevel.mwsdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "MWSDK";

    public static void debugLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void errorLog(String msg) {
        Log.e(TAG, msg);
    }
}
