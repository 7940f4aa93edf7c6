/*
 * Process-wide facade that the game calls into. It holds the application, the game's activity and
 * the user and pay plugins, and forwards each call to DataManager or to the matching plugin. The
 * application hooks come first, then init from the activity. The plugins arrive later through
 * setPlugins, and until then login, pay and exit have null plugins to call. Each of those three
 * asks its plugin whether the method is supported and only logs an error when it is not. One
 * DataManager is shared with the SdkEventManager, so plugin results reach the listener registered
 * in init.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.app.Application;

import com.ixdevel.mwsdk.internal.IPay;
import com.ixdevel.mwsdk.internal.PluginManager;
import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.UserAdapter;
import com.ixdevel.mwsdk.internal.biz.DataManager;
import com.ixdevel.mwsdk.utils.LogUtil;

/**
 * 游戏调用的入口。Application: onAppAttachBaseContext, onAppCreate;
 * Activity: init, login, setRoleInfo, pay, exit.
 */
public class CHPlatform {
    private static CHPlatform instance;

    private final DataManager dataManager = new DataManager();
    private final SdkEventManager sdkEventManager = new SdkEventManager(dataManager);
    private Application application;
    private Activity context;
    private UserAdapter userPlugin;
    private IPay payPlugin;

    private CHPlatform() {
    }

    /**
     * Lazy creation without locking; the first caller creates the single instance.
     */
    public static CHPlatform getInstance() {
        if (instance == null) {
            instance = new CHPlatform();
        }
        return instance;
    }

    /**
     * 在游戏 Application 的 attachBaseContext 中调用
     */
    public void onAppAttachBaseContext(Application application) {
        this.application = application;
        dataManager.attachBaseContext(application);
    }

    /**
     * 在游戏 Application 的 onCreate 中调用
     */
    public void onAppCreate() {
        PluginManager.getInstance().onCreate();
    }

    /**
     * 在游戏主 Activity 中调用；listener 为空时使用默认监听器
     */
    public void init(Activity activity, ISdkEventListener listener) {
        this.context = activity;
        dataManager.addListener(listener);
        dataManager.init();
    }

    public void login() {
        if (userPlugin.isSupportMethod(CHMethod.Login)) {
            userPlugin.login();
        } else {
            LogUtil.errorLog("login not supported");
        }
    }

    public void setRoleInfo(UserExtraData userExtraData) {
        dataManager.setRoleInfo(userExtraData);
    }

    public void pay(PayParams payParams) {
        if (payPlugin.isSupportMethod(CHMethod.Pay)) {
            // DataManager receives the same PayParams object before the pay plugin does, so any
            // change made to it on the way is seen by the plugin.
            dataManager.getOrder(payParams);
            payPlugin.pay(payParams);
        } else {
            LogUtil.errorLog("pay not supported");
        }
    }

    public void exit() {
        if (userPlugin.isSupportMethod(CHMethod.Exit)) {
            userPlugin.exit();
        } else {
            LogUtil.errorLog("exit not supported");
        }
    }

    /**
     * PluginManager 创建渠道插件后交给平台
     */
    public void setPlugins(UserAdapter userPlugin, IPay payPlugin) {
        this.userPlugin = userPlugin;
        this.payPlugin = payPlugin;
    }

    public SdkEventManager getSdkEventManager() {
        return sdkEventManager;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }
}
