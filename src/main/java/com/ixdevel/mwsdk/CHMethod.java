/*
 * Names the three operations a channel plugin can say it supports.
 */
package com.ixdevel.mwsdk;

/**
 * 插件可支持的方法
 */
public enum CHMethod {
    Login,
    Exit,
    Pay
}
