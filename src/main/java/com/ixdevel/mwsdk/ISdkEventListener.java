/*
 * Callbacks the game implements for init, login, role info, order, payment, generic result and
 * exit events.
 */
package com.ixdevel.mwsdk;

/**
 * 游戏接收 SDK 事件的监听器
 */
public interface ISdkEventListener {
    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onRoleInfo(UserExtraData userExtraData);

    void onOrder(PayParams payParams);

    void onPayResult(PayResult result);

    /**
     * @param type 4: 登录
     */
    void onResult(int type, int code, String msg);

    void onExit();
}
