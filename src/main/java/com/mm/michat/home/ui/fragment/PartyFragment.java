package com.mm.michat.home.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mm.michat.R;
import com.mm.michat.personal.model.SysParamBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseApi;
import unnamed.DeepLinkHandler;
import unnamed.StringUtils;
import unnamed.UserSessionStore;

/**
 * The "web" tab of the home page: the menu's url in a web view, signed with the user's id and
 * password headers like the app's other pages; "in://" and "goto://" links go to the app's link
 * handler, "web://" ones load here.
 */
public class PartyFragment extends Fragment {
    private WebView webView;
    private final Map<String, String> headers = new HashMap<>();

    public static PartyFragment newInstance(SysParamBean.NearlistBean menu) {
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        PartyFragment fragment = new PartyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_party, container, false);
        webView = (WebView) root.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(BaseApi.getUserAgent());
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The headers are read once per view creation, so a later change of the stored credentials
        // reaches the page only when the view is rebuilt.
        headers.put("X-API-PASSWORD", UserSessionStore.getPassword());
        headers.put("X-API-USERID", UserSessionStore.getUserid());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the url itself; true means the link was
                // handled here.
                if (StringUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("in://") || url.startsWith("goto://")) {
                    DeepLinkHandler.handleUrl(url, getContext());
                    return true;
                }
                if (url.startsWith("web://")) {
                    String target = url.replace("web://", "");
                    // Credentials go only to the menu's own host; other targets load without the
                    // header map.
                    if (isMenuHost(target)) {
                        view.loadUrl(target, headers);
                    } else {
                        view.loadUrl(target);
                    }
                    return true;
                }
                return false;
            }
        });
        SysParamBean.NearlistBean menu = getArguments() == null ? null : (SysParamBean.NearlistBean) getArguments().getParcelable("menu");
        if (menu != null && !StringUtils.isEmpty(menu.url)) {
            webView.loadUrl(menu.url, headers);
        }
        return root;
    }

    private boolean isMenuHost(String url) {
        // Reads the menu from the arguments again on each call; without a menu url, no host
        // matches.
        SysParamBean.NearlistBean menu = getArguments() == null ? null : (SysParamBean.NearlistBean) getArguments().getParcelable("menu");
        if (menu == null || StringUtils.isEmpty(menu.url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Hosts are compared ignoring case; a target without a host, such as a relative path,
        // never matches.
        return host != null && host.equalsIgnoreCase(Uri.parse(menu.url).getHost());
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Destroying the WebView releases its resources, and the field is nulled so nothing
            // touches the destroyed instance.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
