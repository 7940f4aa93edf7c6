/*
 * STAND-IN for the union sign-in server, which is not part of this project. It runs in process,
 * with no network, and answers at once on the caller's thread: a login that has an openId is
 * accepted and answered with that login; one without is refused with a message.
 */
package cn.mibetia.supersdk.union;

import android.text.TextUtils;

import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;
import cn.mibetia.supersdk.open.SuperLogin;

public final class UnionLoginServer {
    private UnionLoginServer() {
    }

    public static void signIn(SuperLogin login, SuperUnionLoginListener listener) {
        if (TextUtils.isEmpty(login.getOpenId())) {
            listener.onFail("联运登录失败：没有openId");
        } else {
            listener.onSuccess(login);
        }
    }
}
