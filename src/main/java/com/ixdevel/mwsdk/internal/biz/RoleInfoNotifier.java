/*
 * Binds role data to a listener; execute delivers it through onRoleInfo each time it is called.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.UserExtraData;

public class RoleInfoNotifier {
    private final UserExtraData userExtraData;
    private final ISdkEventListener listener;

    public RoleInfoNotifier(UserExtraData userExtraData, ISdkEventListener listener) {
        this.userExtraData = userExtraData;
        this.listener = listener;
    }

    public void execute() {
        listener.onRoleInfo(userExtraData);
    }
}
