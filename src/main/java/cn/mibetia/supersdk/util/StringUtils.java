/*
 * Reports whether a string is null or has length zero, using TextUtils.
 */
package cn.mibetia.supersdk.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
