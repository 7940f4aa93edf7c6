/*
 * Base of the web pay fragments: initView wires the title bar's buttons to onBackPress and exit
 * and routes the WebView's client events to methods subclasses can override. After the view is
 * built, onInitView asks the subclass to load its pay page, which it can do through webLoader by
 * GET or POST.
 */
package cn.mibetia.supersdk.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mibetia.supersdk.ui.view.TitleBar;

/**
 * A title bar over a WebView. The pay page is loaded once the view is made; the WebView's events
 * and the title bar's buttons are handed to the subclass.
 */
public abstract class BaseCommonWebWithTitleBarFragment extends BaseFragment implements TitleBar.OnTitleBarClickListener {
    protected WebView webView;
    protected WebLoader webLoader;

    @Override
    protected String getLayoutResName() {
        return "super_fragment_web";
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        TitleBar titleBar = (TitleBar) view.findViewById(activity.getResId("id", "super_title_bar"));
        titleBar.init(activity, this);
        // Only the left button shows; the title comes from the subclass.
        titleBar.setLeftVisible(true).setRightVisible(false).setTitle(getTitle());
        webView = (WebView) view.findViewById(activity.getResId("id", "super_web_view"));
        webView.getSettings().setJavaScriptEnabled(true);
        // With this forwarding, subclasses override the three methods below instead of supplying
        // their own WebViewClient.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseCommonWebWithTitleBarFragment.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseCommonWebWithTitleBarFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseCommonWebWithTitleBarFragment.this.onPageFinished(view, url);
            }
        });
        // WebLoader uses the webView field, so it is made after that field is set.
        webLoader = new WebLoader();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Runs after initView in BaseFragment.onCreateView, so the page loads into the WebView
        // just set up.
        loadPayPage();
    }

    @Override
    public void onShown() {
    }

    protected abstract String getTitle();

    protected abstract void loadPayPage();

    protected abstract void onBackPress();

    protected abstract void exit();

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onLeftClick() {
        onBackPress();
    }

    @Override
    public void onRightClick() {
        // The right button is hidden in initView, so this runs only if a subclass shows it.
        exit();
    }

    /** Loads pages into the WebView: GET by url, POST with a form body. */
    protected class WebLoader {

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void postUrl(String url, byte[] data) {
            webView.postUrl(url, data);
        }
    }
}
