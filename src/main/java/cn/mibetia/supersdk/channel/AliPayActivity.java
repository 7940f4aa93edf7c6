/*
 * Shows a payment page in a WebView and turns its navigation into a pay result for the SDK's pay
 * listener. onCreate makes sure resources are loaded, then builds the NetView screen.
 * initComponents reads the launch extras and installs the WebViewClient before loading the page by
 * GET or POST. Links with an Alipay scheme are passed to an installed app. Reaching the callback
 * address sets isPayFinished, reports completion and closes the screen. The toolbar back button
 * and the system back key both use that flag to report onComplete or onFail("取消支付"), and every
 * exit path sets REQUEST_CODE_PAY as the result.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mibetia.supersdk.channel.internal.LoadResources;
import cn.mibetia.supersdk.channel.internal.LogUtil;
import cn.mibetia.supersdk.channel.internal.NetView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class AliPayActivity extends Activity {
	private static final String TAG = AliPayActivity.class.getSimpleName();
	private NetView globalLaout;
	private WebView webView;
	private Button backBtn;
	public static final String url_key = "url";
	public static final String param_key = "param";
	public static final String callback_key = "callback";
	public static final String orderno_key = "orderno";
	public static final String method_key = "method";

	/**
	 * Result code set on every exit path: paid, cancelled, or closed because resources were
	 * missing.
	 */
	public static final int REQUEST_CODE_PAY = 2491;

	/**
	 * Becomes true only when the WebView navigates to the callback address; both back handlers
	 * read it to pick onComplete or onFail.
	 */
	private boolean isPayFinished = false;

	/** 回调地址 */
	private String callback;

	/** 外部订单号 */
	private String orderno;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The login layout id serves as the sign that LoadResources has been filled; zero means
		// init has not run yet.
		if (LoadResources.layout.ewan_supersdk_login_activity == 0)
			LoadResources.init(this);

		// If init still yields no id, the activity closes before any view is built, so the fields
		// set in initComponents stay null.
		if (LoadResources.layout.ewan_supersdk_login_activity <= 0) {
			setResult(REQUEST_CODE_PAY);
			finish();
			exit();
			return;
		}

		initCompoment();
		setContentView(globalLaout);
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		exit();
	}

	private void setListener() {
		backBtn.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			if (SuperThirdSdk.getInstance()
					.getPayListener() != null) {
				LogUtil.i(TAG, "点击了界面返回按钮！");

				if (AliPayActivity.this.isPayFinished) {
					SuperThirdSdk.getInstance()
							.getPayListener().onComplete();
				} else {
					SuperThirdSdk.getInstance()
							.getPayListener()
							.onFail("取消支付");
				}
			}
			AliPayActivity.this.setResult(REQUEST_CODE_PAY);
			AliPayActivity.this.finish();
			AliPayActivity.this.exit();
			}
		});
	}

	private void initCompoment() {
		globalLaout = new NetView(this);
        LinearLayout.LayoutParams mylayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        globalLaout.setLayoutParams(mylayoutParams);
        globalLaout.getContentTv().setText("支付宝");
        backBtn = globalLaout.getBackBtn();
        webView = globalLaout.getWebView();
        
        // url, method and callback must be present: method.toLowerCase() and the callback
        // comparisons in the client throw NullPointerException on null.
        String url = getIntent().getStringExtra(url_key);
        String param = getIntent().getStringExtra(param_key);
        callback = getIntent().getStringExtra(callback_key);
        orderno = getIntent().getStringExtra(orderno_key);
        String method = getIntent().getStringExtra(method_key);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                LogUtil.i(TAG, "Url = " + url);
				boolean runSuper = true;
				// Alipay-scheme links are handed to an installed app; runSuper stays true, so the
				// WebView does not try to load them itself.
				if(url.startsWith("alipays:") || url.startsWith("alipay")) {
					doAliPay_Wap2SDK(AliPayActivity.this, url);
				}
				else if (url.startsWith("http") || url.startsWith("https")) {
					if (url.startsWith(callback) || callback.contains(url)) {
						isPayFinished = true;
						// Completion and finish are posted as a Runnable; if the activity is
						// already finishing, the listener is skipped but finish still runs.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (AliPayActivity.this.isFinishing()) {
									LogUtil.i(TAG, "当前activity已经关闭！");
								} else {
									LogUtil.i(TAG, "当前activity还在活动！");
									if(SuperThirdSdk.getInstance().getPayListener() != null) {
										LogUtil.i(TAG, "回调数据！");
										SuperThirdSdk.getInstance().getPayListener().onComplete();
									}
								}
								LogUtil.i(TAG, "网页关闭！");
								AliPayActivity.this.setResult(REQUEST_CODE_PAY);
								AliPayActivity.this.finish();
								AliPayActivity.this.exit();
							}
						});

						// Returns the default result, so the WebView goes on to load the callback
						// page itself.
						runSuper = super.shouldOverrideUrlLoading(view, url);
					} else {
						// Other web pages are loaded explicitly and true is returned, so each page
						// is loaded once; URLs with any other scheme also return true and are not
						// loaded.
						view.loadUrl(url);
					}
				}
				return runSuper;
			}

			/**
			 * 证书校验失败时取消加载
			 */
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				Log.i(TAG, "error=" + error.toString());
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});
		// GET appends param as the query string. Otherwise param is sent as it is, in UTF-8, as the
		// POST body, so "a=1&b=2" reaches the server as two form fields.
		if (method.toLowerCase().equals("get")) {
			webView.loadUrl(url + "?" + param);
		} else {
			try {
				webView.postUrl(url, param.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public void doPayResult(String result) {
	}

	private void exit() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SuperThirdSdk.getInstance()
					.getPayListener() != null) {
				LogUtil.i(TAG, "点击了系统返回按钮！");

				if (AliPayActivity.this.isPayFinished) {
					SuperThirdSdk.getInstance().getPayListener().onComplete();
				} else {
					SuperThirdSdk.getInstance()
							.getPayListener()
							.onFail("取消支付");
				}
			}
			AliPayActivity.this.setResult(REQUEST_CODE_PAY);
			AliPayActivity.this.finish();
			AliPayActivity.this.exit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	
	//支付宝
	private void doAliPay_Wap2SDK(final Activity act, String url) {
		// Nothing is launched once the activity is closing.
		if(act == null || act.isFinishing()) {
			return;
		}
		Uri uri = Uri.parse(url);
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

		// If no installed app handles the scheme, the link is silently ignored and the page stays
		// as it is.
		if (isSchemeValid(act, intent)) {
			act.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					act.startActivity(intent);
				}
			});
		}
	}
	
	private boolean isSchemeValid(Context ctx, Intent intent) {
		PackageManager packageManager = ctx.getPackageManager();
		// Flags 0 asks for every activity that can handle the intent; an empty list means no app
		// can open the link.
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
		return !activities.isEmpty();
	}
	
}
