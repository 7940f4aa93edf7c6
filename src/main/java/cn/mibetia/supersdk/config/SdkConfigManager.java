/*
 * Lazily reads the SDK's JSON settings asset once and keeps the result as two objects: InitData
 * with the pay type list and AppConfig with the service phone. Both getters call load first, so
 * whichever is asked first does the read.
 */
package cn.mibetia.supersdk.config;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The SDK's settings, read once from assets/super_sdk_config.json: the service phone and the pay
 * types. Settings that can't be read hold no pay types.
 */
public class SdkConfigManager {
    private static final String TAG = LogUtil.makeLogTag("SdkConfigManager");
    private static final String CONFIG_FILE = "super_sdk_config.json";
    private static SdkConfigManager instance;
    private InitData initData;
    private AppConfig appConfig;

    /**
     * Synchronized so that two first calls can't make two instances.
     */
    public static synchronized SdkConfigManager getInstance() {
        if (instance == null) instance = new SdkConfigManager();
        return instance;
    }

    public InitData getInitData(Context context) {
        load(context);
        return initData;
    }

    public AppConfig getAppConfig(Context context) {
        load(context);
        return appConfig;
    }

    private synchronized void load(Context context) {
        // initData is set after the try on every path, so even a failed read is never retried.
        if (initData != null) return;
        List<PayType> payTypes = new ArrayList<PayType>();
        String servicePhone = null;
        try {
            Scanner scanner = new Scanner(context.getAssets().open(CONFIG_FILE), "UTF-8");
            // The \\A delimiter makes the whole asset one token; an empty file makes next() throw,
            // which the catch below takes.
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            scanner.close();
            // A missing servicePhone throws before any pay type is read, which leaves the list
            // empty and the phone null.
            servicePhone = json.getString("servicePhone");
            JSONArray types = json.getJSONArray("payTypes");
            // A bad entry throws and ends the loop; the types added before it stay in the list.
            for (int i = 0; i < types.length(); i++) {
                JSONObject type = types.getJSONObject(i);
                payTypes.add(new PayType(type.getInt("type"), type.getString("name")));
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "settings not read: " + e);
        }
        initData = new InitData(new PayListData(payTypes));
        appConfig = new AppConfig(servicePhone);
    }

    public static class InitData {
        private final PayListData payListData;

        InitData(PayListData payListData) {
            this.payListData = payListData;
        }

        public PayListData getPayListData() {
            return payListData;
        }
    }

    public static class AppConfig {
        private final String servicePhone;

        AppConfig(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getServicePhone() {
            return servicePhone;
        }
    }
}
