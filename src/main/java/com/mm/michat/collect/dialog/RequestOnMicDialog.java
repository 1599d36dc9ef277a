package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * Confirms a request to go on the mic: the price ("on_mic_price") and the link time
 * ("on_mic_link_time"); "isReceive" tells an invitation received from one's own request.
 */
public class RequestOnMicDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
    }

    @Override
    protected String title(Bundle args) {
        return args.getBoolean("isReceive") ? "上麦邀请" : "申请上麦";
    }

    @Override
    protected String message(Bundle args) {
        return "上麦需花费" + args.getInt("on_mic_price") + "金币，连麦时长" + args.getInt("on_mic_link_time") + "分钟";
    }

    @Override
    protected String confirmText(Bundle args) {
        return args.getBoolean("isReceive") ? "上麦" : "申请";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
