package com.mm.michat.collect.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.mm.michat.collect.bean.MarriageDetailInfoBean;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import unnamed.DeepLinkHandler;

/**
 * The "violet" (VIP) offer shown when the user has no private messages left: title, content and
 * button text of "violet_info"; the button opens its url.
 */
public class ShowVioletDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
        default void onDismiss() {
        }
    }

    private MarriageDetailInfoBean.VipInfoDTO info(Bundle args) {
        MarriageDetailInfoBean.VipInfoDTO info = args.getParcelable("violet_info");
        return info != null ? info : new MarriageDetailInfoBean.VipInfoDTO();
    }

    @Override
    protected void onConfirmClicked() {
        String url = getArguments() != null ? info(getArguments()).getUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            DeepLinkHandler.handleUrl(url, getActivity());
        }
        super.onConfirmClicked();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getListener() instanceof Listener) {
            ((Listener) getListener()).onDismiss();
        }
    }

    @Override
    protected String title(Bundle args) {
        return info(args).getTitle();
    }

    @Override
    protected String message(Bundle args) {
        return info(args).getContent();
    }

    @Override
    protected String confirmText(Bundle args) {
        return info(args).getButton_text();
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
