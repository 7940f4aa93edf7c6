/*
 * Bridges init, login, pay and exit to MiCommplatform, turning its integer callback codes into
 * InitResult, LoginResult and PayResult objects sent to the SdkEventManager taken from CHPlatform.
 * One lazily created instance holds that manager, and MiUser and MiPay reach it through
 * getInstance. Login, pay and exit return at once, and their results arrive later in listener
 * callbacks that switch on the code. sdkInit reports success straight away without calling
 * MiCommplatform.
 */
package com.ixdevel.mwsdk;

import android.os.Bundle;

import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSdk {
    private static MiSdk instance;
    /**
     * Read when the instance is built, so CHPlatform must already hold its event manager before
     * the first getInstance call.
     */
    SdkEventManager manager = CHPlatform.getInstance().getSdkEventManager();
    private MiSdk() {
    }

    public void sdkInit() {
        InitResult lResult = new InitResult();
        lResult.success = true;
        lResult.msg = "初始化成功...";
        manager.onInitResult(lResult);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MiSdk getInstance() {
        if (instance == null){
            instance = new MiSdk();
        }
        return instance;
    }

    public void login() {
        MiCommplatform.getInstance().miLogin(CHPlatform.getInstance().getContext(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miaccountinfo) {
                String lUid;
                String session;
                LogUtil.debugLog("misdk finishLoginProcess:" + code + ", miaccountinfo:" + miaccountinfo);
                String error = null;
                LoginResult result;
                // Code 0 sends a success result and returns early; -102, -12 and any other
                // unlisted code send a failure LoginResult carrying the code and then fall through
                // to onResult; -18006 sends no LoginResult at all.
                switch (code) {
                    case 0: // 登录成功
                        lUid = miaccountinfo.getUid();
                        session = miaccountinfo.getSessionId();
                        result = LoginResult.createSuccessResult();
                        result.sdkToken = session;
                        result.sdkUserId = lUid;
                        result.sdkUserName = miaccountinfo.getNikename();

                        // Builds extensionJson as an object with the keys session and uid; if a
                        // put throws, the trace is printed and whatever was added so far is still
                        // serialised.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("session",session);
                            jsonObject.put("uid",lUid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        result.extensionJson = jsonObject.toString();
                        manager.onLoginResult(result);
                        return;
                    case -102: // 登录失败
                        result = LoginResult.createFaileResult(code,"登录失败");
                        manager.onLoginResult(result);
                        break;
                    case -12:
                        result = LoginResult.createFaileResult(code,"取消登录");
                        manager.onLoginResult(result);
                        break;
                    // The only branch that sets error, so onResult receives a non-null message
                    // just for -18006.
                    case -18006: // 操作正在进行中
                        error = "登录操作正在进行中";
                        break;
                    default:
                        result = LoginResult.createFaileResult(code,"登录失败");
                        manager.onLoginResult(result);
                        break;
                }
                // Reached by every code except 0; for example -12 gives a cancel LoginResult
                // followed by onResult(4, -12, null).
                manager.onResult(4,code,error);
            }
        });
    }

    /**
     * Every pay request is routed to pay2.
     */
    public void pay(PayParams data) {
        pay2(data);
    }
    /**
     * Builds the order with the role ID as cpUserInfo and an amount of price times quantity, so a
     * price of 6 with buyNum 3 gives 18.
     */
    private void pay1(final PayParams data){
        LogUtil.debugLog("misdk pay1");
        Bundle mBundle = new Bundle();
        // Concatenating with an empty string turns the numeric balance into a string for the
        // Bundle.
        mBundle.putString("balance", "" + data.getBalance());
        mBundle.putString("vip", data.getVip());
        mBundle.putString("lv", String.valueOf(data.getRoleLevel()));
        // partyName is always sent as an empty string.
        mBundle.putString("partyName", "");
        mBundle.putString("roleName", data.getRoleName());
        mBundle.putString("roleId", data.getRoleId());
        mBundle.putString("serverName", data.getServerName());

        MiBuyInfo lMiBuyInfo = new MiBuyInfo();
        lMiBuyInfo.setCpOrderId(data.getOrderID());
        lMiBuyInfo.setCpUserInfo(data.getRoleId());

        lMiBuyInfo.setAmount(data.getPrice()*data.getBuyNum());
        lMiBuyInfo.setExtraInfo(mBundle);// 设置扩展信息
        MiCommplatform.getInstance().miUniPay(CHPlatform.getInstance().getContext(), lMiBuyInfo,
                new OnPayProcessListener() {

                    @Override
                    public void finishPayProcess(int code) {
                        LogUtil.errorLog("MiCommplatform.getInstance().miUniPay code: " + code);
                        PayResult result;
                        // In this variant, every failure result carries 0 instead of the callback
                        // code, and every branch, failure included, sets the CP order ID.
                        switch (code) {
                            case 0: // 购买成功

                                result = PayResult.createSuccessResult();
                                result.setCpOrder(data.getOrderID());
                                manager.onPayResult(result);
                                break;
                            case -18003: // 购买失败
                                result = PayResult.createFaileResult(0,"pay failed");
                                result.setCpOrder(data.getOrderID());
                                manager.onPayResult(result);
                                break;
                            case -18004: // 用户取消购买
                                result = PayResult.createFaileResult(0,"pay cancel");
                                result.setCpOrder(data.getOrderID());
                                manager.onPayResult(result);
                                break;
                            case -18006: // 操作正在进行中
                                result = PayResult.createFaileResult(0,"paying");
                                result.setCpOrder(data.getOrderID());
                                manager.onPayResult(result);
                                break;
                            default: // 购买失败
                                result = PayResult.createFaileResult(0,"pay failed: unknow");
                                result.setCpOrder(data.getOrderID());
                                manager.onPayResult(result);
                                break;
                        }

                    }});
    }


    /**
     * Differs from pay1 in three ways: cpUserInfo comes from the extension, the amount is the
     * price alone without a quantity, and failures keep the callback code.
     */
    private void pay2(final PayParams data) {
        LogUtil.debugLog("misdk pay2");
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(data.getOrderID());
        miBuyInfo.setCpUserInfo(data.getExtension());
        miBuyInfo.setAmount(data.getPrice());
        Bundle mBundle = new Bundle();
        mBundle.putString("balance", "" + data.getBalance());
        mBundle.putString("vip", data.getVip());
        mBundle.putString("lv", String.valueOf(data.getRoleLevel()));
        mBundle.putString("partyName", "");
        mBundle.putString("roleName", data.getRoleName());
        mBundle.putString("roleId", data.getRoleId());
        mBundle.putString("serverName", data.getServerName());
        miBuyInfo.setExtraInfo(mBundle); // 设置扩展信息
        MiCommplatform.getInstance().miUniPay(CHPlatform.getInstance().getContext(), miBuyInfo, new OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                LogUtil.errorLog("MiCommplatform.getInstance().miUniPay code: " + code);
                PayResult result;
                // Only the success branch sets the CP order ID, so failure results reach the
                // manager without it.
                switch (code) {
                    case -18003: // 购买失败
                        result = PayResult.createFaileResult(code,"pay failed");
                        manager.onPayResult(result);
                        break;
                    case -18004: // 用户取消购买
                        result = PayResult.createFaileResult(code,"pay cancel");
                        manager.onPayResult(result);
                        break;
                    case -18006: // 操作正在进行中
                        result = PayResult.createFaileResult(code,"paying");
                        manager.onPayResult(result);
                        break;
                    case 0: // 购买成功
                        result = PayResult.createSuccessResult();
                        result.setCpOrder(data.getOrderID());
                        manager.onPayResult(result);
                        break;
                    // Any code not matched above, for example -1, is reported as a failure with
                    // its own code.
                    default: // 购买失败
                        result = PayResult.createFaileResult(code,"pay failed: unknow");
                        manager.onPayResult(result);
                        break;
                }

            }});
    }

    public void exit() {
        LogUtil.debugLog("misdk exit");
        MiCommplatform.getInstance().miAppExit(CHPlatform.getInstance().getContext(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                LogUtil.debugLog("misdk exit:" + code);
                // onExit is raised only for code 10001; any other code is only logged, and the
                // game keeps running.
                if (code == 10001) {
                    manager.onExit();
                }

            }
        });
    }
}
