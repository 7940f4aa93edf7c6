/*
 * True for null or zero-length text, as TextUtils.isEmpty decides.
 */
package cn.mibetia.supersdk.channel.internal;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
