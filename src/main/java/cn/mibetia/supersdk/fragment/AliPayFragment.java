/*
 * Web pay page built on BaseWebPayFragment that overrides URL interception, the pay URL and the
 * title; PayFinishedTask calls its inherited showPayFinished.
 */
package cn.mibetia.supersdk.fragment;

import android.webkit.WebView;

import com.bangcle.andJni.JniLib1557023744;

public class AliPayFragment extends BaseWebPayFragment {
    public static final String CLASS_NAME = "AliPayFragment";
    
    @Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return JniLib1557023744.cZ(new Object[]{this, view, url, 857});
	}

	@Override
    public String getPayUrl() {
        return (String) JniLib1557023744.cL(new Object[]{this, 858});
    }

	@Override
	protected String getTitle() {
		return (String) JniLib1557023744.cL(new Object[]{this, 859});
	}

}
