/*
 * Shows a bottom dialog that spans the screen width and 60% of its height and hosts a WebView
 * opened on the "web_url" argument. onCreate reads that URL, onCreateView sizes the window, and
 * onViewCreated runs initView, which configures the WebView, loads the page with user id and
 * password headers, and registers for EventBus events. DialogWebViewClient takes over every
 * navigation, sending web links back into the same WebView and custom schemes to app handlers,
 * while DialogWebChromeClient drives the progress bar. The headers map built in initView is shared
 * and changed by later navigations; onDestroy unregisters the dialog and destroys the WebView.
 */
package com.mm.michat.zego.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.mm.michat.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import unnamed.ActionEvent;
import unnamed.BaseApi;
import unnamed.DeepLinkHandler;
import unnamed.WebViewHolder;
import unnamed.UserSessionStore;
import unnamed.AppInstallChecker;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UmengEventReporter;
import unnamed.ErrorLogger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeekStarDialog extends BaseDialogFragment {

    @BindView(R.id.web_view)
    public WebView web_view;

    @BindView(R.id.iv_help)
    public ImageView iv_help;

    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    private String webUrl;
    /**
     * Built once in initView; each followed http or web link adds its own Referer entry to this
     * same map, so it holds the last followed link for every later load that uses the headers.
     */
    private Map<String, String> headers;


    /**
     * Reloads the page when an ActionEvent with action "refresh_red_web" arrives on the main
     * thread; it is delivered only while the registration made in initView lasts. A null action
     * throws inside the try and is caught and printed, like any other failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(ActionEvent event) {

        if (event == null) {
            return;
        }
        try {
            String tag = event.getAction();

            if (tag.equals("refresh_red_web") && web_view != null) {
                web_view.reload();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_anchor_week_star;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments webUrl stays null, and isTrustedUrl then returns false for every
            // link.
            webUrl = bundle.getString("web_url");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog content is set, so this runs before
        // the superclass builds the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 60% of the screen height, truncated to int: a 1920 px display gives 1152
            // px.
            lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomDialog_Animation;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());

            // A ColorDrawable of color 0 is fully transparent, so only the inflated layout draws;
            // it replaces the drawable set just above.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        headers = new HashMap<>();
        // Session credentials go into the headers for the first load and for any later link that
        // passes isTrustedUrl.
        headers.put("X-API-PASSWORD", UserSessionStore.getPassword());
        headers.put("X-API-USERID", UserSessionStore.getUserid());

        WebSettings webSettings = web_view.getSettings();
        webSettings.setUserAgentString(BaseApi.getUserAgent());
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓冲的模式
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        try {
            // DOM storage and mixed content setup sit in their own try, so a failure there leaves
            // the other settings in place; mixed content mode exists only from Lollipop.
            web_view.getSettings().setDomStorageEnabled(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置WebViewClient
        web_view.setWebViewClient(new DialogWebViewClient());
        web_view.setWebChromeClient(new DialogWebChromeClient());

        // Settings and both clients are set before this first load so its callbacks reach them.
        web_view.loadUrl(webUrl, headers);

        // The help icon only closes the dialog.
        iv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeekStarDialog.this.dismiss();
            }
        });

        //调用页面中的 showMsg()
        web_view.loadUrl("javascript:showMsg()");
    }

    /**
     * Accepts a link only when its host equals the host of webUrl, ignoring case, and it does not
     * move to http from a base with another scheme. With an https base on host h, an https link on
     * host H passes, an http link on h fails on scheme, and an https link on another host fails; a
     * null link or null webUrl always fails.
     */
    private boolean isTrustedUrl(String url) {
        if (webUrl == null || url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(webUrl);
        if ("http".equalsIgnoreCase(target.getScheme()) && !"http".equalsIgnoreCase(base.getScheme())) {
            return false;
        }
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost());
    }


    /**
     * shouldOverrideUrlLoading returns true on every path, so the WebView never follows a link on
     * its own and each branch decides what is loaded or opened.
     */
    public class DialogWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("shouldOverrideUrlLoading:---------"+url);

            if (!StringUtils.isEmpty(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Referer is added to the shared map before the host check, but the map is
                    // sent only when the link passes; other links load with no extra headers.
                    headers.put("Referer", url);
                    if (isTrustedUrl(url)) {
                        view.loadUrl(url, headers);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else if (url.startsWith("goto://")) {
                    DeepLinkHandler.handleUrl(url, mContext);
                    return true;
                } else if (url.startsWith("in://")) {
                    if (url.contains("in://link_reward")) {
                        EventBus.getDefault().post(new ActionEvent("received_mic_envelopes"));

                    } else {
                        DeepLinkHandler.handleUrl(url, mContext);
                    }
                    return true;

                } else if (url.startsWith("web://")) {
                    headers.put("Referer", url);
                    String webUrl = url.replace("web://","");
                    if (isTrustedUrl(webUrl)) {
                        web_view.loadUrl(webUrl, headers);
                    } else {
                        web_view.loadUrl(webUrl);
                    }
                    return true;
                } else if (url.startsWith("mqqwpa://")) {
                    // QQ links open through an ACTION_VIEW intent only when the QQ package is
                    // installed, otherwise a toast appears; this branch then reaches the final
                    // return true.
                    if (AppInstallChecker.isInstalled(mContext, "com.tencent.mobileqq")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("本机未安装QQ应用");
                    }
                } else {
                    DeepLinkHandler.handleUrl(url, mContext);
                }
            }

            // Null or empty URLs also end here, so they are consumed without loading anything.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.d( "onPageFinished--------------" + url );


        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            Logger.d("onPageCommitVisible");
            // Hides the bar as soon as the new page first draws, which can come before progress
            // reaches 100.
            if (progress_bar != null) {
                progress_bar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Reports the failed URL and error description to analytics and the error log only on
            // Marshmallow and later; older versions only log the callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UmengEventReporter.getInstance().reportHttpErrorRequest(request.getUrl().toString(),error.getDescription().toString(),"WEBACTIVITY访问失败-错误的userid=" + UserSessionStore.getUserid());
                ErrorLogger.logError("WEBACTIVITY访问失败","错误的userid=" + UserSessionStore.getUserid() + " ---访问地址=" + request.getUrl() + " ---错误信息=" + error.getDescription());
            }
            Logger.d("onReceivedError");
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown after a failed TLS
            // check.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d("onPageStarted--------------" + url);

        }
    }

    public class DialogWebChromeClient extends WebChromeClient {

        public DialogWebChromeClient() {

        }

        /**
         * At 100 the bar hides; any lower value shows it again if hidden, so a new load after a
         * finished one brings the bar back.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progress_bar != null) {
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progress_bar.getVisibility() == View.GONE)//开始加载网页时显示进度条
                        progress_bar.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; the WebView is destroyed afterwards, so
        // nothing may load into it once the dialog is gone.
        EventBus.getDefault().unregister(this);
        if (web_view != null) {
            web_view.destroy();
        }
        if (WebViewHolder.getInstance() != null) {
            WebViewHolder.detach();
        }
    }
}
