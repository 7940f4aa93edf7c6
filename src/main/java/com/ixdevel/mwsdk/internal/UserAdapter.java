/*
 * Base for user plugins: a support check, login and exit, each left to the subclass.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.CHMethod;

/**
 * 用户插件
 */
public abstract class UserAdapter {
    public abstract boolean isSupportMethod(CHMethod methodName);

    public abstract void login();

    public abstract void exit();
}
