/*
 * Robolectric tests for the channel's test login screen and its web pay screen, checking what each
 * one reports to the listeners registered with SuperThirdSdk. Every callback appends a short text
 * to events, so each test ends by comparing that list with the expected order of outcomes. Helpers
 * find views by id name under a fixed prefix, tap them, press back and check that a screen
 * finished with a given result code.
 */
package cn.mibetia.supersdk.channel;

import static cn.mibetia.supersdk.channel.AliPayActivity.*;
import static cn.mibetia.supersdk.channel.LoginActivity.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import cn.mibetia.supersdk.channel.internal.NetView;
import cn.mibetia.supersdk.open.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChannelScreensTest.PostingWebView.class)
public class ChannelScreensTest {
	/** Keeps what a page posts, which Robolectric's WebView drops. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * Static so that tests can read it after the page posts; it keeps the last post across
		 * tests.
		 */
		public static String posted;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			// The body bytes are decoded with the platform charset and joined to the url by one
			// space.
			posted = url + " " + new String(postData);
		}
	}

	/**
	 * The open id the login screen is expected to report for its default account, compared as an
	 * opaque string.
	 */
	static final String OPEN_ID = "9123Ewan10000aaffdbdcda60637b5fa1e6cecf3a68c0", CALLBACK = "https://shop.test/done";
	final List<String> events = new ArrayList<>();

	@Before
	public void initSdk() {
		// Runs before each test, and JUnit builds a new instance per test, so every test starts
		// with an empty events list and new listeners.
		SuperThirdSdk.getInstance().init(RuntimeEnvironment.getApplication(), "123", "9", new SuperLoginListener() {
			public void onLoginSuccess(SuperLogin l) { events.add("login " + l.getOpenId() + " " + l.getAreaId()); }
			public void onSwitchAccountSuccess(SuperLogin l) { events.add("switch " + l.getOpenId()); }
			public void onLoginFail(String msg) { events.add("fail " + msg); }
			public void onLoginCancel() { events.add("cancel"); }
		}, new SuperPayListener() {
			public void onComplete() { events.add("complete"); }
			public void onFail(String msg) { events.add("fail " + msg); }
		});
	}

	static Activity login(int type) {
		// Type 0 opens plain login and type 1 opens the switch-account mode, as the tests below
		// use them.
		return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra(LOGIN_TYPE_TAG, type)).setup().get();
	}

	static View v(Activity a, String name) {
		// View ids are looked up by name at run time, with the fixed prefix added in front.
		return a.findViewById(a.getResources().getIdentifier("ewan_supersdk_activity_" + name, "id", a.getPackageName()));
	}

	static String text(Activity a, String name) {
		return ((TextView) v(a, name)).getText().toString();
	}

	static Activity click(Activity a, String name) {
		v(a, name).performClick();
		return a;
	}

	static Activity back(Activity a) {
		// Back is sent as a key-down event to onKeyDown rather than through onBackPressed.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return a;
	}

	static void closed(Activity a, int resultCode) {
		assertTrue(a.isFinishing());
		assertEquals(resultCode, shadowOf(a).getResultCode());
	}

	static void positive(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that work posted by the button handler runs before the
		// assertions.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loginSuccessGivesOpenIdOfPartnerAppAndName() {
		Activity a = login(0);
		// Checks the default username, password and version text that the screen fills in.
		assertEquals("Ewan10000 ew123 版本ID：1(min:1)", text(a, "login_username_et") + " " + text(a, "login_pwd_et") + " " + text(a, "sdkversion"));
		assertTrue(click(a, "login_left_btn").isFinishing());
		((TextView) v(a = login(0), "login_username_et")).setText("Ewan10050(32位)");
		click(a, "login_left_btn");
		// The area id is null in both logins because none was entered.
		assertEquals(asList("login " + OPEN_ID + " null", "login 9123Ewan1005048e1b938e8dd8300dcb null"), events);
	}

	@Test
	public void loginCancelFailAndBackReport() {
		// The center button, the right button and back each close the screen with
		// REQUEST_CODE_LOGIN as the result code.
		for (Activity a : asList(click(login(0), "login_center_btn"), click(login(0), "login_right_btn"), back(login(0)))) {
			closed(a, REQUEST_CODE_LOGIN);
		}
		// The center button and back report cancel; the right button reports a failure message.
		assertEquals(asList("cancel", "fail 登入失败", "cancel"), events);
	}

	@Test
	public void switchModeReportsSwitchAndBackOnly() {
		Activity a = login(1);
		// In switch mode the three buttons carry the switch success, cancel and failure labels,
		// concatenated here.
		assertEquals("切换成功取消切换切换失败", text(a, "login_left_btn") + text(a, "login_center_btn") + text(a, "login_right_btn"));
		click(a, "login_left_btn");
		click(login(1), "login_center_btn");
		click(login(1), "login_right_btn");
		back(login(1));
		// Only the success button and back report; the center and right buttons produce no event
		// in this mode.
		assertEquals(asList("switch " + OPEN_ID, "cancel"), events);
	}

	@Test
	public void accountDialogChangesName() {
		Activity a = click(login(0), "switch_accout_btn");
		// Picks item 7 in the account dialog, then confirms, which sets the name shown on the
		// screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
		positive(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Ewan10007", text(a, "login_username_et"));
	}

	@Test
	public void doubleTapOnTopLogoAsksAreaIdForTheLogin() {
		Activity a = click(login(0), "login_top_logo_iv");
		// One tap opens nothing; the second tap on the logo opens the area id prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(a, "login_top_logo_iv");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("7");
		positive(dialog);
		assertEquals("AreaId = 7", text(a, "login_areaid_tv"));
		click(a, "login_left_btn");
		// The entered area id then travels with the login result.
		assertEquals(asList("login " + OPEN_ID + " 7"), events);
	}

	static NetView pay(String method) {
		// Builds the pay screen's intent with the url, form params, callback address, order number
		// and method.
		Intent intent = new Intent().putExtra(url_key, "https://pay.test/pay").putExtra(param_key, "a=1&b=2")
				.putExtra(callback_key, CALLBACK).putExtra(orderno_key, "o1").putExtra(method_key, method);
		Activity a = Robolectric.buildActivity(AliPayActivity.class, intent).setup().get();
		// The pay screen's content root is expected to be a NetView.
		return (NetView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static boolean go(NetView page, String url) {
		// Calls the page's WebViewClient directly to simulate navigation to the url.
		return shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), url);
	}

	@Test
	public void payPageLoadsByGetAndCallbackCompletes() {
		NetView page = pay("GET");
		// GET appends the params to the url after a question mark.
		assertEquals("https://pay.test/pay?a=1&b=2", shadowOf(page.getWebView()).getLastLoadedUrl());
		// Reaching the callback address with a query reports complete and closes the screen.
		go(page, CALLBACK + "?ok=1");
		assertEquals(asList("complete"), events);
		closed((Activity) page.getContext(), REQUEST_CODE_PAY);
	}

	@Test
	public void payBackCancelsBeforeCallbackAndCompletesAfter() throws Exception {
		NetView page = pay("post");
		// The lowercase method still posts, so the method is matched ignoring case, and no url is
		// loaded.
		assertNull(shadowOf(page.getWebView()).getLastLoadedUrl());
		assertEquals("https://pay.test/pay a=1&b=2", PostingWebView.posted);
		// Back before the callback reports 取消支付 as a failure.
		closed(back((Activity) page.getContext()), REQUEST_CODE_PAY);
		NetView other = pay("GET");
		// The callback is reached from another thread, so completion is expected to be posted to
		// the main looper and run by the idle below.
		Thread thread = new Thread(() -> go(other, CALLBACK));
		thread.start();
		thread.join();
		// After the callback, the page's back button closes the screen without a cancel event.
		other.getBackBtn().performClick();
		closed((Activity) other.getContext(), REQUEST_CODE_PAY);
		ShadowLooper.idleMainLooper();
		assertEquals(asList("fail 取消支付", "complete"), events);
	}

	@Test
	public void payAppLinkOpensOnlyWhenResolved() {
		NetView page = pay("GET");
		Activity a = (Activity) page.getContext();
		String link = "alipays://platformapi/startapp?x=1";
		go(page, link);
		// No app handles the link yet, so nothing starts.
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), new ResolveInfo());
		go(page, link);
		// Once a handler resolves it, the link opens as a started activity carrying the same uri.
		assertEquals(Uri.parse(link), shadowOf(a).getNextStartedActivity().getData());
	}
}
