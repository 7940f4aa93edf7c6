/*
 * Builds the channel plugins against the activity that CHPlatform stored in init, so init must
 * come first.
 */
package com.ixdevel.mwsdk.utils;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.internal.PluginManager;

/**
 * 为 CHPlatform 的 Activity 创建渠道插件；MiUser 的构造方法随即报告初始化结果
 */
public class SdkInitHelper {
    public static void init() {
        PluginManager.getInstance().initPlugins(CHPlatform.getInstance().getContext());
    }
}
