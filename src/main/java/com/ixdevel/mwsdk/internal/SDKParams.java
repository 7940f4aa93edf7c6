/*
 * Read-only view over channel parameters; getString returns null for an absent key.
 */
package com.ixdevel.mwsdk.internal;

import java.util.Properties;

/**
 * 渠道参数
 */
public class SDKParams {
    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.getProperty(key);
    }
}
