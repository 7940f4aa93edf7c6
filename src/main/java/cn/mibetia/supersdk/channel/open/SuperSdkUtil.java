/*
 * Exposes the SDK version code and minimum version, both 1, keeps the current channel login in one
 * static field, and hands union sign-in to UnionLoginServer.
 */
package cn.mibetia.supersdk.channel.open;

import android.app.Activity;
import android.content.Context;

import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.union.UnionLoginServer;

public class SuperSdkUtil {
    private static final int SUPER_SDK_VERSION_CODE = 1;
    private static final int SUPER_SDK_MIN_VERSION = 1;
    /** The current login. */
    private static SuperLogin login;

    public static int getSuperSdkVersionCode() {
        return SUPER_SDK_VERSION_CODE;
    }

    public static int getSuperSdkMinVersion() {
        return SUPER_SDK_MIN_VERSION;
    }

    public static void setLogin(Context context, SuperLogin login) {
        // Replaces the one login held for the whole process.
        SuperSdkUtil.login = login;
    }

    /** Signs the login in with the union sign-in server, which answers the listener. */
    public static void unionLogin(Activity activity, SuperLogin login, SuperUnionLoginListener listener) {
        UnionLoginServer.signIn(login, listener);
    }
}
