/*
 * Stand-in for the native pay SDK that PayHelper.startNativePay hands a pay to. That SDK is a
 * billing service and is not part of this project: this one takes no money and answers unpaid.
 */
package nativepay;

import android.app.Activity;

import java.util.Map;

public class NativePaySdk {

    /** Returns whether the order in payInfo was paid: never. */
    public static boolean pay(Activity activity, int mode, Map<String, String> payInfo) {
        return false;
    }
}
