/*
 * Receives the outcome: the signed-in login, or a failure message.
 */
package cn.mibetia.supersdk.channel.open;

import cn.mibetia.supersdk.open.SuperLogin;

/** The union sign-in's answer. */
public interface SuperUnionLoginListener {
    void onSuccess(SuperLogin login);

    void onFail(String msg);
}
