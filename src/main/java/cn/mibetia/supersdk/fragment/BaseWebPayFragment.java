/*
 * Shared base for web pay pages. It holds title, url, param, onResult, order and method, reading
 * them from the fragment arguments on first creation and from saved state after recreation, and
 * writes them back in onSaveInstanceState. loadPayPage either sends a GET with param appended as
 * the query string or POSTs param as the body. Back walks the web history first and asks for exit
 * confirmation only when there is no page to go back to.
 */
package cn.mibetia.supersdk.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import cn.mibetia.supersdk.config.SdkConfigManager;

import com.bangcle.andJni.JniLib1557023744;

import java.io.UnsupportedEncodingException;

public abstract class BaseWebPayFragment extends BaseCommonWebWithTitleBarFragment {
	protected String title;
	protected String url;
	protected String param;
	protected String onResult;
	protected String order;
	protected String method;

	@Override
    protected void restoreArgs(Bundle savedInstanceState) {
        // The same six keys are written in onSaveInstanceState; renaming a key on only one side
        // loses that value on recreation.
        if(savedInstanceState != null) {
        	title = savedInstanceState.getString("title");
        	url = savedInstanceState.getString("url");
        	param = savedInstanceState.getString("param");
        	onResult = savedInstanceState.getString("onResult");
        	order = savedInstanceState.getString("order");
        	method = savedInstanceState.getString("method");
        } else {
        	// A fresh creation needs arguments set; otherwise getArguments() returns null and
        	// these reads throw NullPointerException.
        	title = getArguments().getString("title");
        	url = getArguments().getString("url");
        	param = getArguments().getString("param");
        	onResult = getArguments().getString("onResult");
        	order = getArguments().getString("order");
        	method = getArguments().getString("method");
        }
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("title", title);
		outState.putString("url", url);
		outState.putString("param", param);
		outState.putString("onResult", onResult);
		outState.putString("order", order);
		outState.putString("method", method);
		super.onSaveInstanceState(outState);
	}

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected void loadPayPage() {
		// method must not be null. Any value other than "get", in any letter case, is sent as
		// POST. For example, "GET" loads url?param, while "post" or "PUT" sends a POST.
		if(method.toLowerCase().equals("get")) {
			//GET
			webLoader.loadUrl(url + "?" + param);
		} else {
			//POST
			try {
				// For POST the param string, already in form fields, is the body as UTF-8. UTF-8
				// is always supported, so the catch should not be reached.
				webLoader.postUrl(url, param.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
	
	@Override
	protected void onBackPress() {
		// Each back press goes one page back in the web history before the exit dialog can appear.
		if(webView.canGoBack()) {
			webView.goBack();
		} else {
			exit();
		}
	}

	@Override
	protected void exit() {
		// The negative and positive buttons each get their own listener.
		showDialog(getString("super_exit_pay"), 
        		getString("super_exit_pay_msg"), 
        		getString("super_exit_pay_negative"),
        		new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	JniLib1557023744.cV(new Object[]{this, dialog, which, 865});
            }
        }, getString("super_exit_pay_positive"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	JniLib1557023744.cV(new Object[]{this, dialog, which, 866});
            }
        });
	}

	protected void showPayFinished() {
		// The service phone from the app config is the format argument of the finished message, so
		// getAppConfig must not return null.
		showDialog(formatString("super_pay_finished", 
        		SdkConfigManager
        		.getInstance().getAppConfig(activity).getServicePhone()), 
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1557023744.cV(new Object[]{this, dialog, which, 867});
            }
        });
    }
	
	@Override
	public abstract String getPayUrl();
}
