/*
 * Implements every ISdkEventListener callback by writing one debug log line with the key fields of
 * the event, such as result flags, codes, ids or order numbers. It reads fields directly, so each
 * argument must be non-null.
 */
package com.ixdevel.mwsdk;

import com.ixdevel.mwsdk.utils.LogUtil;

/**
 * 默认监听器：只记录日志
 */
public class DefaultSdkEventListener implements ISdkEventListener {
    @Override
    public void onInitResult(InitResult result) {
        LogUtil.debugLog("onInitResult success:" + result.success + ", msg:" + result.msg);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        LogUtil.debugLog("onLoginResult success:" + result.success + ", code:" + result.code + ", uid:" + result.sdkUserId);
    }

    @Override
    public void onRoleInfo(UserExtraData userExtraData) {
        LogUtil.debugLog("onRoleInfo roleId:" + userExtraData.getRoleId());
    }

    @Override
    public void onOrder(PayParams payParams) {
        LogUtil.debugLog("onOrder orderID:" + payParams.getOrderID());
    }

    @Override
    public void onPayResult(PayResult result) {
        // cpOrder is read through its getter because that field is private, unlike success and
        // code.
        LogUtil.debugLog("onPayResult success:" + result.success + ", code:" + result.code + ", cpOrder:" + result.getCpOrder());
    }

    @Override
    public void onResult(int type, int code, String msg) {
        LogUtil.debugLog("onResult type:" + type + ", code:" + code + ", msg:" + msg);
    }

    @Override
    public void onExit() {
        LogUtil.debugLog("onExit");
    }
}
