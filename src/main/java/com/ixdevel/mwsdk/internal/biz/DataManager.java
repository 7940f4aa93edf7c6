/*
 * Coordinates client setup and passes login, role and order actions to notifier objects.
 * attachBaseContext must run first: it stores the context, copies clip data and loads plugins,
 * then stores their SDK parameters in InternalConfig. After that it installs the default listener,
 * activates the device and forwards the context to PluginManager. init clears the configuration,
 * activates again, sets a life ID and runs SdkInitHelper. The current listener is shared state,
 * and login, setRoleInfo and getOrder each hand over whichever listener is set at the moment they
 * are called.
 */
package com.ixdevel.mwsdk.internal.biz;

import android.content.Context;

import com.ixdevel.mwsdk.DefaultSdkEventListener;
import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayParams;
import com.ixdevel.mwsdk.UserExtraData;
import com.ixdevel.mwsdk.internal.PluginManager;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.utils.SdkInitHelper;

/**
 * 客户端的动作在此管理类联动处理。
 */

public class DataManager {
    private static final String TAG = "DataManager";

    private Context context;
    private ISdkEventListener sdkEventListener;
    private ActiveAction activeAction;

    public void attachBaseContext(Context context) {
        this.context = context;
        InternalConfig.getInstance().setClipData(context);
        loadPluginInfo();
        setDafaultListener();
        // DeviceActivator is built from the stored context, so the context must be assigned before
        // this call.
        deviceActive();
        PluginManager.getInstance().onAttachBaseContext(context);

    }


    /**
     * 加载插件数据
     */
    private void loadPluginInfo() {
        PluginManager.getInstance().loadPlugins(context);
        SDKParams sdkParams = PluginManager.getInstance().getSDKParams(context);
        InternalConfig.getInstance().setDevelopInfo(sdkParams);
    }

    private void setDafaultListener() {
        sdkEventListener = new DefaultSdkEventListener();
    }

    /**
     * 设备激活
     */
    private void deviceActive() {
        // The activator is created once and reused, but each call, from attachBaseContext and
        // again from init, calls activate once more.
        if (activeAction == null) {
            activeAction = new DeviceActivator(context);
        }
        activeAction.activate();
    }

    public ISdkEventListener getEventListener() {
        return sdkEventListener;
    }

    /**
     * 添加监听器，为空时恢复默认监听器
     */
    public void addListener(ISdkEventListener listener) {
        // A null argument installs a fresh DefaultSdkEventListener instead of storing null.
        if (listener != null) {
            sdkEventListener = listener;
        } else {
            setDafaultListener();
        }
    }

    /**
     * 初始化 data
     */
    public void init() {
        // The configuration is cleared before activation and the new life ID, so no values from an
        // earlier session remain.
        InternalConfig.clearConfig();
        deviceActive();
        InternalConfig.getInstance().setLifeID();
        SdkInitHelper.init();
    }

    /**
     * 用户登录处理
     *
     * @param loginResult 登录结果
     */
    public void login(LoginResult loginResult) {
        LoginNotifier notifier = new LoginNotifier(loginResult, sdkEventListener);
        notifier.execute();
    }

    public void setRoleInfo(UserExtraData userExtraData) {
        RoleInfoNotifier roleInfoNotifier = new RoleInfoNotifier(userExtraData, sdkEventListener);
        roleInfoNotifier.execute();
    }

    public void getOrder(PayParams payParams) {
        PayNotifier payNotifier = new PayNotifier(payParams, sdkEventListener);
        payNotifier.execute();
    }

    /**
     * 恢复默认监听器并清空配置
     */
    public void clear() {
        // Resets the listener before clearing configuration, so a custom listener from addListener
        // stops receiving events.
        setDafaultListener();
        InternalConfig.clearConfig();
    }
}
