/*
 * Receives the host Application's attach, create and configuration-change calls; PluginManager
 * forwards attach and create.
 */
package com.ixdevel.mwsdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 插件，随游戏 Application 的生命周期调用
 */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration config);
}
