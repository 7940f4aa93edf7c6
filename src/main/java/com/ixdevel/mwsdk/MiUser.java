/*
 * User adapter that supports only Login and Exit, sends MiSdk's init result as soon as it is
 * constructed, and forwards login and exit to the MiSdk singleton.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.UserAdapter;
import com.ixdevel.mwsdk.utils.Arrays;

/**
 * 用户接口 平台相关的登录、退出使用此接口方式调用平台SDK
 */
public class MiUser extends UserAdapter {
    CHMethod[] supportedMethods = {CHMethod.Login,
            CHMethod.Exit};
    public MiUser(Activity activity) {
        // Constructing this adapter immediately reports a successful init to the event manager,
        // and the Activity is not kept.
        MiSdk.getInstance().sdkInit();
    }

    @Override
    public boolean isSupportMethod(CHMethod methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login() {
        MiSdk.getInstance().login();
    }

    @Override
    public void exit() {
        MiSdk.getInstance().exit();
    }
}
