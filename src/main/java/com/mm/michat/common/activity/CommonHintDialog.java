package com.mm.michat.common.activity;

import android.text.TextUtils;

import com.mm.michat.chat.bean.CommonHintBean;
import com.mm.michat.zego.ui.PanelActivity;

import unnamed.DeepLinkHandler;

/**
 * A hint shown as a screen of its own (extra "hint": a CommonHintBean): title, content and one
 * button that opens the hint's link (the link handler then closes this screen) or closes it.
 */
public class CommonHintDialog extends PanelActivity {

    private CommonHintBean hint() {
        CommonHintBean bean = getIntent().getParcelableExtra("hint");
        return bean != null ? bean : new CommonHintBean();
    }

    @Override
    protected String header() {
        CommonHintBean bean = hint();
        return (bean.hintTitle == null ? "" : bean.hintTitle) + "\n" + (bean.hintContent == null ? "" : bean.hintContent);
    }

    @Override
    protected String actionText() {
        return TextUtils.isEmpty(hint().positiveName) ? "确定" : hint().positiveName;
    }

    @Override
    protected void onAction() {
        String link = hint().positiveShortLink;
        if (TextUtils.isEmpty(link)) {
            finish();
        } else {
            DeepLinkHandler.handleUrl(link, this);
        }
    }
}
