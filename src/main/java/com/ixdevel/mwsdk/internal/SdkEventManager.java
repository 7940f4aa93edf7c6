/*
 * Relays plugin results to the listener that DataManager currently holds, looking it up anew on
 * each call. Login is the exception: its result goes to DataManager.login rather than straight to
 * the listener.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayResult;
import com.ixdevel.mwsdk.internal.biz.DataManager;

/**
 * 把插件的结果交给 DataManager 当前的监听器
 */
public class SdkEventManager {
    private final DataManager dataManager;

    public SdkEventManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void onInitResult(InitResult result) {
        dataManager.getEventListener().onInitResult(result);
    }

    public void onLoginResult(LoginResult result) {
        dataManager.login(result);
    }

    public void onPayResult(PayResult result) {
        dataManager.getEventListener().onPayResult(result);
    }

    public void onResult(int type, int code, String msg) {
        dataManager.getEventListener().onResult(type, code, msg);
    }

    public void onExit() {
        dataManager.getEventListener().onExit();
    }
}
