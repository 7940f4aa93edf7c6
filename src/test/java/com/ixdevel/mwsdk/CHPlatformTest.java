/*
 * Robolectric tests for CHPlatform, checking what the game's listener receives for init, login,
 * pay, role info and exit. Before each test, reflection resets the CHPlatform and MiSdk singletons
 * and the game-center statics, so every test starts from a fresh platform. The test then runs app
 * attach, app create and init with a recording listener. Tests that need other login or pay codes
 * swap Answer into the game-center instance field, then read the recorded events in order.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CHPlatformTest {
    /**
     * Captured once at class load, so start() can put the default game-center object back after a
     * test has installed an Answer.
     */
    private static final MiCommplatform REAL = MiCommplatform.getInstance();
    private final Rec rec = new Rec();
    private Activity activity;

    /** Records what the game's listener hears. */
    static class Rec implements ISdkEventListener {
        final List<Object> got = new ArrayList<>();
        public void onInitResult(InitResult r) { got.add(r); }
        public void onLoginResult(LoginResult r) { got.add(r); }
        public void onRoleInfo(UserExtraData d) { got.add(d); }
        public void onOrder(PayParams p) { got.add(p); }
        public void onPayResult(PayResult r) { got.add(r); }
        /**
         * Stored as one "type,code,msg" string so tests compare a single value; a login failing
         * with -7 records "4,-7,null".
         */
        public void onResult(int type, int code, String msg) { got.add(type + "," + code + "," + msg); }
        public void onExit() { got.add("exit"); }
    }

    /** Test-only game-center answers: login and pay give the code it is made with. */
    static class Answer extends MiCommplatform {
        final int code;
        MiBuyInfo buy;
        Answer(int code) { this.code = code; }
        @Override public void miLogin(Activity a, OnLoginProcessListener l) { l.finishLoginProcess(code, null); }
        @Override public void miUniPay(Activity a, MiBuyInfo b, OnPayProcessListener l) { buy = b; l.finishPayProcess(code); }
    }

    /**
     * setAccessible is needed because the fields read and written here are private.
     */
    static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Passing null as the receiver limits this helper to static fields.
     */
    static void set(Class<?> c, String name, Object value) throws Exception {
        field(c, name).set(null, value);
    }

    /**
     * The singletons and appInfo are cleared before anything runs, so getInstance builds a new
     * platform. The later appInfo check then proves that startup set it again. Attach, create and
     * init run in that order, and init leaves one InitResult in rec.
     */
    @Before
    public void start() throws Exception {
        set(CHPlatform.class, "instance", null);
        set(MiSdk.class, "instance", null);
        set(MiCommplatform.class, "instance", REAL);
        set(MiCommplatform.class, "appInfo", null);
        Application app = RuntimeEnvironment.getApplication();
        CHPlatform.getInstance().onAppAttachBaseContext(app);
        CHPlatform.getInstance().onAppCreate();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CHPlatform.getInstance().init(activity, rec);
    }

    /**
     * Throws if nothing was recorded, so it is only used after a call that reports something.
     */
    private Object last() {
        return rec.got.get(rec.got.size() - 1);
    }

    @Test
    public void startReadsSettingsInitsGameCenterAndActivatesDevice() throws Exception {
        MiAppInfo info = (MiAppInfo) field(MiCommplatform.class, "appInfo").get(null);
        assertEquals("888001", info.getAppId());
        assertEquals("mwsdk_demo_key", field(MiAppInfo.class, "appKey").get(info));
        assertTrue(activity.getSharedPreferences("mwsdk_device", 0).contains("active_time"));
    }

    @Test
    public void initReportsSuccess() {
        assertEquals(1, rec.got.size());
        assertTrue(((InitResult) rec.got.get(0)).success);
    }

    @Test
    public void loginSuccessCarriesAccount() throws Exception {
        CHPlatform.getInstance().login();
        LoginResult r = (LoginResult) last();
        assertTrue(r.success);
        assertEquals("u888001", r.sdkUserId);
        assertEquals("player888001", r.sdkUserName);
        JSONObject json = new JSONObject(r.extensionJson);
        assertEquals(r.sdkToken, json.getString("session"));
        assertEquals(r.sdkUserId, json.getString("uid"));
        // Exactly two entries, the InitResult and the LoginResult, show that a successful login
        // sends no onResult.
        assertEquals(2, rec.got.size());
    }

    @Test
    public void loginFailures() throws Exception {
        // Each of these codes records two entries, a failed LoginResult and then an onResult of
        // type 4 with a null message, so the LoginResult is second from last.
        for (int code : new int[] {-102, -12, -7}) {
            set(MiCommplatform.class, "instance", new Answer(code));
            CHPlatform.getInstance().login();
            LoginResult r = (LoginResult) rec.got.get(rec.got.size() - 2);
            assertFalse(r.success);
            assertEquals(code, r.code);
            assertEquals("4," + code + ",null", last());
        }
        // For -18006 only one entry is added: an onResult carrying a message, with no LoginResult.
        int size = rec.got.size();
        set(MiCommplatform.class, "instance", new Answer(-18006));
        CHPlatform.getInstance().login();
        assertEquals(size + 1, rec.got.size());
        assertEquals("4,-18006,登录操作正在进行中", last());
    }

    private PayParams params() {
        PayParams p = new PayParams();
        p.setOrderID("cp-1");
        p.setPrice(600);
        p.setBuyNum(3);
        p.setExtension("ext");
        return p;
    }

    @Test
    public void payUnpaidIsFailure() {
        PayParams p = params();
        CHPlatform.getInstance().pay(p);
        // The same PayParams reaches onOrder right after init. The default game-center object then
        // answers -18003, which becomes a failed PayResult.
        assertEquals(p, rec.got.get(1));
        PayResult r = (PayResult) last();
        assertFalse(r.success);
        assertEquals(-18003, r.code);
    }

    @Test
    public void payPaidIsSuccessWithCpOrder() throws Exception {
        Answer paid = new Answer(0);
        set(MiCommplatform.class, "instance", paid);
        CHPlatform.getInstance().pay(params());
        PayResult r = (PayResult) last();
        assertTrue(r.success);
        assertEquals("cp-1", r.getCpOrder());
        // The amount is the price, 600, and is not multiplied by buyNum 3; the extension goes to
        // cpUserInfo.
        assertEquals(600, field(MiBuyInfo.class, "amount").get(paid.buy));
        assertEquals("ext", field(MiBuyInfo.class, "cpUserInfo").get(paid.buy));
    }

    @Test
    public void roleInfoReachesListener() {
        UserExtraData d = new UserExtraData();
        CHPlatform.getInstance().setRoleInfo(d);
        assertEquals(d, last());
    }

    @Test
    public void exitReachesListener() {
        CHPlatform.getInstance().exit();
        assertEquals("exit", last());
    }

    @Test
    public void nullListenerRestoresDefault() {
        CHPlatform.getInstance().init(activity, null);
        // A null listener adds nothing to rec. The init result is instead written to the log under
        // tag MWSDK.
        assertEquals(1, rec.got.size());
        assertTrue(ShadowLog.getLogsForTag("MWSDK").stream().anyMatch(l -> l.msg.startsWith("onInitResult success:true")));
    }

    @Test
    public void pluginsSupportedMethods() {
        MiUser user = new MiUser(activity);
        // MiUser supports Login and Exit but not Pay, while MiPay supports Pay.
        assertTrue(user.isSupportMethod(CHMethod.Login) && user.isSupportMethod(CHMethod.Exit));
        assertFalse(user.isSupportMethod(CHMethod.Pay));
        assertTrue(new MiPay(activity).isSupportMethod(CHMethod.Pay));
    }
}
