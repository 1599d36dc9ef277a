package com.mm.michat.collect.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.SysParamBean;

import unnamed.DeepLinkHandler;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * An agreement in a web view (in://to_agreement?type=..&is_certified=..): type "1" the anchor
 * agreement, "2" the matchmaker agreement (as the anchor centre names the roles), else the user
 * agreement, their pages as the system parameters name them. Agreeing goes on to the application
 * when I am certified, else to the real-name certification first.
 */
public class ServiceAgreementActivity extends MichatBaseActivity {

    public View view_top;
    public ImageView ivBack;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public WebView wv;
    public TextView tvToAgree;

    /**
     * Defaults used when the extras are absent: the anchor agreement, and not certified.
     */
    private String type = "1";
    private String isCertified = "0";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        // Only non-null extras replace the defaults.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("is_certified") != null) {
            isCertified = getIntent().getStringExtra("is_certified");
        }
    }

    @Override
    protected void initView() {
        // A null config leaves url null, so the title is set but no page loads.
        SysParamBean.ConfigBean config = ViewUtils.getSysParam().config;
        String url;
        if ("1".equals(type)) {
            tvTitle.setText("主播协议");
            url = config == null ? null : config.anchor_protocol;
        } else if ("2".equals(type)) {
            tvTitle.setText("红娘服务协议");
            url = config == null ? null : config.matchmaker_protocol;
        } else {
            tvTitle.setText("用户协议");
            url = config == null ? null : config.protocol_url;
        }
        // With a WebViewClient set, links inside the agreement load in this view instead of being
        // handed to a browser.
        wv.setWebViewClient(new WebViewClient());
        if (!StringUtils.isEmpty(url)) {
            wv.loadUrl(url);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_agree:
                // Only the exact string "1" counts as certified; any other value goes to name
                // verification first. finish() keeps Back from returning here.
                DeepLinkHandler.handleUrl("1".equals(isCertified) ? "in://applystartlive" : "in://verifycardname", this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base class finishes tearing down.
        wv.destroy();
        super.onDestroy();
    }
}
