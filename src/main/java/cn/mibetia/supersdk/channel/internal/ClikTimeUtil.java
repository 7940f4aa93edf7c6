package cn.mibetia.supersdk.channel.internal;

import android.os.SystemClock;

public class ClikTimeUtil {
    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClickTime;

    /**
     * True when a tap comes within DOUBLE_CLICK_MS of the first one. The time of that first tap is
     * kept, so a second question during the same tap also answers true.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && time - lastClickTime < DOUBLE_CLICK_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
