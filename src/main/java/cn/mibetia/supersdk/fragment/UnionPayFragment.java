/*
 * Web pay fragment that overrides argument restore, page start, URL interception, destruction, the
 * pay URL and page loading on top of BaseWebPayFragment. It keeps a private payFinished flag.
 */
package cn.mibetia.supersdk.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1557023744;

public class UnionPayFragment extends BaseWebPayFragment {
    public static final String CLASS_NAME = "UnionPayFragment";
    private boolean payFinished;

    @Override
    protected void restoreArgs(Bundle savedInstanceState) {
    	JniLib1557023744.cV(new Object[]{this, savedInstanceState, 1035});
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    	JniLib1557023744.cV(new Object[]{this, webView, url, favicon, 1033});
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return JniLib1557023744.cZ(new Object[]{this, view, url, 1034});
	}
	
    @Override
    public void onDestroy() {
    	JniLib1557023744.cV(new Object[]{this, 1038});
    }

	@Override
    public String getPayUrl() {
		return (String) JniLib1557023744.cL(new Object[]{this, 1036});
    }
    
    @Override
	protected void loadPayPage() {
		JniLib1557023744.cV(new Object[]{this, 1037});
	}

	/**
	 * Package-private and final so that FinishPayTask and FinishPayRetryTask can call it just
	 * before they close the fragment.
	 */
	final void finishPay() {
		JniLib1557023744.cV(new Object[]{this, 1039});
    }
}
