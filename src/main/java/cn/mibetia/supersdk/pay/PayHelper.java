/*
 * Static helpers shared by the pay screens: getPayList answers from the settings, and startWebPay
 * and startNativePay start a pay. onPayFailed and startNativePay report to the pay listener stored
 * in SuperThirdSdk. Without an earlier SuperThirdSdk.init that listener is null, and nothing is
 * reported.
 */
package cn.mibetia.supersdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.bean.PayConfig;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayResult;
import cn.mibetia.supersdk.callback.PayCallback;
import cn.mibetia.supersdk.channel.AliPayActivity;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.config.SdkConfigManager;
import cn.mibetia.supersdk.open.SuperPayListener;

import nativepay.NativePaySdk;

import java.util.Map;

/**
 * Pay steps the pay screen and its fragments share: the pay list, the web pay page, native pay and
 * telling the game's pay listener.
 */
public class PayHelper {

    public static void getPayList(Context context, PayCallback callback) {
        PayListData data = SdkConfigManager.getInstance().getInitData(context).getPayListData();
        // An empty list also covers unreadable settings, since SdkConfigManager then keeps no pay
        // types; the answer comes back synchronously.
        if (data.getPayTypes().isEmpty()) {
            callback.onError(-1, "no pay types");
        } else {
            callback.onSuccess(data);
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, int payType) {
        // AliPayActivity answers REQUEST_CODE_PAY on every way out: the web pay is over.
        if (resultCode == AliPayActivity.REQUEST_CODE_PAY) activity.finish();
    }

    public static void onPayFailed(Activity activity, String msg) {
        SuperPayListener listener = SuperThirdSdk.getInstance().getPayListener();
        if (listener != null) listener.onFail(msg);
    }

    public static void startWebPay(Activity activity, Map<String, String> payInfo, int requestCode) {
        Intent intent = new Intent(activity, AliPayActivity.class);
        // Copies only these five keys; a key absent from payInfo goes in as a null extra.
        for (String key : new String[]{AliPayActivity.url_key, AliPayActivity.param_key,
                AliPayActivity.callback_key, AliPayActivity.orderno_key, AliPayActivity.method_key}) {
            intent.putExtra(key, payInfo.get(key));
        }
        // The result comes back to the activity's onActivityResult with this request code.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startNativePay(Activity activity, int mode, PayConfig config, PayResult result) {
        SuperPayListener listener = SuperThirdSdk.getInstance().getPayListener();
        // A false return from NativePaySdk.pay reports failure; a true one reports completion, if
        // a listener is set.
        if (!NativePaySdk.pay(activity, mode, result.getPayInfo())) {
            onPayFailed(activity, "支付失败");
        } else if (listener != null) {
            listener.onComplete();
        }
    }
}
