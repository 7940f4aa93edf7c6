/*
 * Static holders for the login screen's layout and view ids, filled by init from names looked up
 * in the given context's package. The fields are 0 until init runs. Each one stays 0 if its name
 * has no resource of that type, and views looked up with it are then missing.
 */
package cn.mibetia.supersdk.channel.internal;

import android.content.Context;

/** Finds the channel's layout and view ids by name, in the package of the app that links the SDK. */
public class LoadResources {
    /**
     * These are mutable public statics: any later init overwrites them for every reader.
     */
    public static class layout {
        public static int ewan_supersdk_login_activity;
    }

    public static class id {
        public static int ewan_supersdk_activity_login_username_et;
        public static int ewan_supersdk_activity_login_pwd_et;
        public static int ewan_supersdk_activity_sdkversion;
        public static int ewan_supersdk_activity_login_areaid_tv;
        public static int ewan_supersdk_activity_login_left_btn;
        public static int ewan_supersdk_activity_login_center_btn;
        public static int ewan_supersdk_activity_login_right_btn;
        public static int ewan_supersdk_activity_switch_accout_btn;
        public static int ewan_supersdk_activity_login_top_logo_iv;
        public static int ewan_supersdk_activity_login_bottom_logo_iv;
    }

    /**
     * Must run before any of these ids is used; SuperThirdSdk.init calls it.
     */
    public static void init(Context context) {
        // The layout is looked up with type layout, and all the others with type id.
        layout.ewan_supersdk_login_activity = find(context, "ewan_supersdk_login_activity", "layout");
        id.ewan_supersdk_activity_login_username_et = find(context, "ewan_supersdk_activity_login_username_et", "id");
        id.ewan_supersdk_activity_login_pwd_et = find(context, "ewan_supersdk_activity_login_pwd_et", "id");
        id.ewan_supersdk_activity_sdkversion = find(context, "ewan_supersdk_activity_sdkversion", "id");
        id.ewan_supersdk_activity_login_areaid_tv = find(context, "ewan_supersdk_activity_login_areaid_tv", "id");
        id.ewan_supersdk_activity_login_left_btn = find(context, "ewan_supersdk_activity_login_left_btn", "id");
        id.ewan_supersdk_activity_login_center_btn = find(context, "ewan_supersdk_activity_login_center_btn", "id");
        id.ewan_supersdk_activity_login_right_btn = find(context, "ewan_supersdk_activity_login_right_btn", "id");
        id.ewan_supersdk_activity_switch_accout_btn = find(context, "ewan_supersdk_activity_switch_accout_btn", "id");
        id.ewan_supersdk_activity_login_top_logo_iv = find(context, "ewan_supersdk_activity_login_top_logo_iv", "id");
        id.ewan_supersdk_activity_login_bottom_logo_iv = find(context, "ewan_supersdk_activity_login_bottom_logo_iv", "id");
    }

    /**
     * Takes the name, then the type, the same order as getIdentifier but the reverse of
     * BaseFragmentActivity.getResId; returns 0 when nothing matches.
     */
    private static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
