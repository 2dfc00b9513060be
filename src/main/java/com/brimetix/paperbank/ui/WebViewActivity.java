package com.brimetix.paperbank.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;

/**
 * Shows one web page under the title bar. Extras: "url" the page, "title" the bar's text (when it
 * is absent or empty the page's own title is shown). The bargain page also gets "userBargainId" and
 * "appgoodsId", which are added to the url as query parameters of those names. Links open in this
 * view; Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private boolean fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_webview);
        webView = (WebView) findViewById(R.id.screen_web_view);

        String title = getIntent().getStringExtra("title");
        fixedTitle = !TextUtils.isEmpty(title);
        titleBar.setTitleText(fixedTitle ? title : "");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (!fixedTitle && pageTitle != null) {
                    titleBar.setTitleText(pageTitle);
                }
            }
        });

        String url = pageUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The "url" extra with the bargain extras that are present added as query parameters.
     */
    private String pageUrl() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        boolean added = false;
        for (String name : new String[]{"userBargainId", "appgoodsId"}) {
            String value = getIntent().getStringExtra(name);
            if (value != null) {
                builder.appendQueryParameter(name, value);
                added = true;
            }
        }
        return added ? builder.build().toString() : url;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
