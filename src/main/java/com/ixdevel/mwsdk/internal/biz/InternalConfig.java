/*
 * Lazily created singleton holding the channel parameters, the text of the first clipboard item
 * and a per-run UUID, each set by its own method.
 */
package com.ixdevel.mwsdk.internal.biz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixdevel.mwsdk.internal.SDKParams;

import java.util.UUID;

/**
 * SDK 运行时配置。attach 时读入渠道参数和剪贴板内容；init 时清空本次运行的配置并生成新的 lifeID。
 */
public class InternalConfig {
    private static InternalConfig instance;

    private SDKParams sdkParams;
    private String clipData;
    private String lifeID;

    public static InternalConfig getInstance() {
        if (instance == null) {
            instance = new InternalConfig();
        }
        return instance;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setDevelopInfo(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
    }

    public void setClipData(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // An absent or empty clip gives null. An item without text gives the string "null",
        // because String.valueOf turns a null CharSequence into that text.
        clipData = clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    public void setLifeID() {
        lifeID = UUID.randomUUID().toString();
    }

    public static void clearConfig() {
        // Only the run id is reset; the parameters and the clip text stay.
        getInstance().lifeID = null;
    }
}
