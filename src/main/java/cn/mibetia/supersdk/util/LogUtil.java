/*
 * Prefixes log tags with a fixed SDK marker and writes debug lines through android.util.Log.
 */
package cn.mibetia.supersdk.util;

import android.util.Log;

public class LogUtil {

    public static String makeLogTag(String name) {
        return "SuperSdk-" + name;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
