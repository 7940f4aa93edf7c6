/*
 * Binds a login result to a listener so the callback can be delivered later by execute, once or
 * several times.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.LoginResult;

public class LoginNotifier {
    private final LoginResult loginResult;
    private final ISdkEventListener listener;

    public LoginNotifier(LoginResult loginResult, ISdkEventListener listener) {
        this.loginResult = loginResult;
        this.listener = listener;
    }

    public void execute() {
        listener.onLoginResult(loginResult);
    }
}
