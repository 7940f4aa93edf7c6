/*
 * Runs one scripted game session under Robolectric against two SDKs and prints each callback and
 * screen state to standard output. The mw part goes through CHPlatform's singleton in a fixed
 * order: application attach and create, then init with a listener, login, role info, pay and exit.
 * The super part starts SuperThirdSdk, whose init fills the resource ids that its login screen is
 * then read and clicked through. It then opens the web pay page with GET extras and feeds it its
 * callback URL. Last, it opens the pay screen, prints the pay types it lists and selects the
 * second one.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mibetia.supersdk.activity.PayActivity;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.channel.AliPayActivity;
import cn.mibetia.supersdk.channel.LoginActivity;
import cn.mibetia.supersdk.channel.SuperThirdSdk;
import cn.mibetia.supersdk.channel.internal.LoadResources;
import cn.mibetia.supersdk.channel.internal.NetView;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperPayListener;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayParams;
import com.ixdevel.mwsdk.PayResult;
import com.ixdevel.mwsdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: a short game that starts both parts of the SDK and prints what comes back.
 * Robolectric is its Android; run it with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // The game's Application: attach and create the mw SDK.
        Application app = RuntimeEnvironment.getApplication();
        // Attach comes before create, just as an Application's attachBaseContext comes before its
        // onCreate.
        CHPlatform.getInstance().onAppAttachBaseContext(app);
        CHPlatform.getInstance().onAppCreate();

        // The game's Activity: init, login, role info, pay, exit.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Each listener method only prints, so the order of lines in the output is the order in
        // which CHPlatform calls them.
        CHPlatform.getInstance().init(game, new ISdkEventListener() {
            public void onInitResult(InitResult r) { print("mw init: " + r.success + " " + r.msg); }
            public void onLoginResult(LoginResult r) { print("mw login: uid=" + r.sdkUserId + " session=" + r.sdkToken + " name=" + r.sdkUserName); }
            public void onRoleInfo(UserExtraData d) { print("mw role info: " + d.getRoleName() + " level " + d.getRoleLevel()); }
            public void onOrder(PayParams p) { print("mw order: " + p.getOrderID() + " price " + p.getPrice()); }
            public void onPayResult(PayResult r) { print("mw pay: success=" + r.success + " code=" + r.code); }
            public void onResult(int type, int code, String msg) { print("mw result: " + type + " " + code + " " + msg); }
            public void onExit() { print("mw exit"); }
        });
        CHPlatform.getInstance().login();
        UserExtraData role = new UserExtraData();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(12);
        role.setServerId("1");
        role.setServerName("S1");
        CHPlatform.getInstance().setRoleInfo(role);
        PayParams pay = new PayParams();
        pay.setOrderID("order-1");
        pay.setPrice(6);
        pay.setExtension("gems");
        CHPlatform.getInstance().pay(pay);
        CHPlatform.getInstance().exit();

        // The super SDK test channel: init, then its login screen.
        SuperThirdSdk.getInstance().init(game, "123", "9", new SuperLoginListener() {
            public void onLoginSuccess(SuperLogin l) { print("super login: openId=" + l.getOpenId()); }
            public void onSwitchAccountSuccess(SuperLogin l) { print("super switch: openId=" + l.getOpenId()); }
            public void onLoginFail(String msg) { print("super login failed: " + msg); }
            public void onLoginCancel() { print("super login cancelled"); }
        }, new SuperPayListener() {
            public void onComplete() { print("super pay complete"); }
            public void onFail(String msg) { print("super pay failed: " + msg); }
        });
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read.
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        print("login screen shows: " + text(login, LoadResources.id.ewan_supersdk_activity_login_username_et)
                + ", " + text(login, LoadResources.id.ewan_supersdk_activity_sdkversion));
        // Clicks the login screen's left button; any answer goes to the listeners given to init
        // above.
        login.findViewById(LoadResources.id.ewan_supersdk_activity_login_left_btn).performClick();

        // The web pay page, loaded with GET, and its callback URL.
        Intent web = new Intent().putExtra(AliPayActivity.url_key, "https://pay.example/pay")
                .putExtra(AliPayActivity.param_key, "order=order-1").putExtra(AliPayActivity.method_key, "get")
                .putExtra(AliPayActivity.callback_key, "https://pay.example/done").putExtra(AliPayActivity.orderno_key, "order-1");
        // The extras carry the url, param, method, callback and orderno keys, the same keys
        // PayHelper.startWebPay copies from a pay info map.
        Activity page = Robolectric.buildActivity(AliPayActivity.class, web).setup().get();
        // Expects the activity's content view to have a NetView as its first child, and takes the
        // WebView inside it.
        WebView webView = ((NetView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getWebView();
        // Robolectric's shadow records the URL the WebView was last asked to load instead of
        // fetching it.
        print("web pay page loads: " + shadowOf(webView).getLastLoadedUrl());
        // Calls the page's WebViewClient directly with the callback URL, as if the page had
        // navigated there.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.example/done");
        // Runs any work that call posted to the main looper before the pay screen opens.
        shadowOf(page.getMainLooper()).idle();

        // The pay screen.
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("price", 600)
                .putExtra("serverId", "1").putExtra("order", "order-2").putExtra("desc", "60 gems")).setup().get();
        // The list is found by its resource name through BaseFragmentActivity.findView.
        ListView list = (ListView) payScreen.findView("super_list_view");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            print("pay screen lists: " + ((PayType) list.getAdapter().getItem(i)).getName());
        }
        // Position 1 and id 1 pick the second listed pay type, so the settings must list at least
        // two.
        list.performItemClick(null, 1, 1);
        print("pay screen selected: " + payScreen.getSelectedPayType().getName() + " (type " + payScreen.getSelectedPayType().getType() + ")");
    }

    /**
     * Casts the view with that id to TextView; an id of 0 finds no view, so LoadResources must be
     * filled first.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
