/*
 * Reads plugin class names from an assets properties file and builds the plugins by reflection.
 * The application listener is built at load time with a no-argument constructor; the user and pay
 * plugins are built later with an Activity constructor. loadPlugins must run before
 * onAttachBaseContext, onCreate or initPlugins, which use the properties and the listener it sets.
 * Channel parameters come from a second assets file, which is reread on each getSDKParams call. A
 * missing file, class or constructor surfaces as a RuntimeException that names it.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;
import android.content.Context;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.IApplicationListener;
import com.ixdevel.mwsdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 插件管理：插件类名在 assets/mwsdk_plugins.properties (user, pay, application)，
 * 渠道参数在 assets/mwsdk_params.properties
 */
public class PluginManager {
    private static final String PLUGINS_FILE = "mwsdk_plugins.properties";
    private static final String PARAMS_FILE = "mwsdk_params.properties";
    private static PluginManager instance;

    private Properties plugins;
    private IApplicationListener applicationListener;

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void loadPlugins(Context context) {
        plugins = load(context, PLUGINS_FILE);
        // Passing a null activity selects the no-argument constructor.
        applicationListener = (IApplicationListener) create(plugins.getProperty("application"), null);
    }

    public SDKParams getSDKParams(Context context) {
        return new SDKParams(load(context, PARAMS_FILE));
    }

    public void onAttachBaseContext(Context context) {
        applicationListener.onProxyAttachBaseContext(context);
    }

    public void onCreate() {
        applicationListener.onProxyCreate();
    }

    /**
     * SDK 初始化时创建用户和支付插件，交给 CHPlatform
     */
    public void initPlugins(Activity activity) {
        UserAdapter user = (UserAdapter) create(plugins.getProperty("user"), activity);
        IPay pay = (IPay) create(plugins.getProperty("pay"), activity);
        // Hands both plugins over together and replaces any pair set earlier.
        CHPlatform.getInstance().setPlugins(user, pay);
    }

    /**
     * 按类名创建插件，activity 不为空时用 (Activity) 构造方法
     */
    private Object create(String className, Activity activity) {
        LogUtil.debugLog("create plugin:" + className);
        try {
            Class<?> clazz = Class.forName(className);
            if (activity == null) {
                return clazz.getConstructor().newInstance();
            }
            return clazz.getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            // Wraps every reflection failure, including the one from a null class name when a key
            // is absent, so callers face no checked exceptions.
            throw new RuntimeException("plugin " + className, e);
        }
    }

    private Properties load(Context context, String fileName) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream whether the load succeeds or fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            throw new RuntimeException(fileName, e);
        }
        return properties;
    }
}
