package com.mm.michat.collect.dialog;

import android.os.Bundle;

import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * Tip shown before the nearby list asks for the location permission: confirm goes on to ask,
 * cancel leaves it. Same listener as CenterTipsDialog.
 */
public class NearListTipDialog extends CenterTipsDialog {

    @Override
    protected String title(Bundle args) {
        return "温馨提示";
    }

    @Override
    protected String message(Bundle args) {
        return "查看附近的人需要开启定位权限，用于展示你附近的用户";
    }

    @Override
    protected String confirmText(Bundle args) {
        return "去开启";
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
