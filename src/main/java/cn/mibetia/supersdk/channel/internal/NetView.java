/*
 * Builds the web pay page's layout in code: a horizontal bar holding a back button and a centred
 * title, stacked above a WebView with JavaScript on. Getters return each of the three parts.
 */
package cn.mibetia.supersdk.channel.internal;

import android.content.Context;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The web pay page's view, built in code: a bar with a back button and a title, over a WebView. */
public class NetView extends LinearLayout {
    private final Button backBtn;
    private final TextView contentTv;
    private final WebView webView;

    public NetView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        backBtn = new Button(context);
        backBtn.setText("返回");
        bar.addView(backBtn);
        contentTv = new TextView(context);
        contentTv.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title take the bar's width left over after the button.
        bar.addView(contentTv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(bar);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Height 0 with weight 1 gives the WebView all the height below the bar.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public Button getBackBtn() {
        return backBtn;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    public WebView getWebView() {
        return webView;
    }
}
