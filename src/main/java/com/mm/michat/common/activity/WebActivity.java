package com.mm.michat.common.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import unnamed.DeepLinkHandler;
import unnamed.StringUtils;

/**
 * The web page screen: DeepLinkHandler opens it for http(s)://, web:// and gogo:// links (the
 * actions "<package>.intent.action.webActivity" / ".externalWebActivity", extra "URI") and
 * PageNavigator.openWebPage with "URI" and "title". Links to the app's own routes (in:// ...)
 * that the page follows go to DeepLinkHandler.
 */
public class WebActivity extends MichatBaseActivity {

    public static final String EXTRA_URI = "URI";
    public static final String EXTRA_TITLE = "title";

    private WebView webView;
    private String url = "";
    private String title = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void getIntentData() {
        String uri = getIntent().getStringExtra(EXTRA_URI);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (uri == null) {
            uri = "";
        }
        // web:// and gogo:// carry the address after their prefix, as goto:// does.
        for (String prefix : new String[]{"web://", "gogo://"}) {
            if (uri.startsWith(prefix)) {
                uri = uri.substring(prefix.length());
            }
        }
        url = uri;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setCenterText(StringUtils.isEmpty(title) ? "" : title);
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                DeepLinkHandler.handleUrl(link, WebActivity.this);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (StringUtils.isEmpty(title) && pageTitle != null) {
                    titleBar.setCenterText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Back goes back in the page's history first. */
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
        }
        super.onDestroy();
    }
}
