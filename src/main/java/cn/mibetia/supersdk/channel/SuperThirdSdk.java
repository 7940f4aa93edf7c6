/*
 * Holds the test channel's state in one eagerly made instance: the app id, the partner id and the
 * game's login and pay listeners, all set by init. Until init runs, every getter returns null.
 * PayHelper reads the pay listener from here.
 */
package cn.mibetia.supersdk.channel;

import android.content.Context;

import cn.mibetia.supersdk.channel.internal.LoadResources;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperPayListener;

/**
 * The test channel. The game calls init before it opens LoginActivity or AliPayActivity, which
 * report to the listeners given here.
 */
public class SuperThirdSdk {
    private static final SuperThirdSdk INSTANCE = new SuperThirdSdk();
    private InitInfo initInfo;
    private String thirdPartnerId;
    private SuperLoginListener loginListener;
    private SuperPayListener payListener;

    public static SuperThirdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String partnerId,
            SuperLoginListener loginListener, SuperPayListener payListener) {
        // Each init replaces everything set before, including both listeners.
        this.initInfo = new InitInfo(appId);
        this.thirdPartnerId = partnerId;
        this.loginListener = loginListener;
        this.payListener = payListener;
        // Fills the LoadResources ids from the given context, which the login screen's views need.
        LoadResources.init(context);
    }

    public InitInfo getInitInfo() {
        return initInfo;
    }

    public String getThirdPartnerId() {
        return thirdPartnerId;
    }

    public SuperLoginListener getLoginListener() {
        return loginListener;
    }

    public SuperPayListener getPayListener() {
        return payListener;
    }

    /**
     * Wraps the app id passed to init.
     */
    public static class InitInfo {
        private final String appId;

        InitInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
