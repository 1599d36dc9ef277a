/*
 * Shows a share sheet as a DialogFragment. The constructor takes the payload and an optional
 * callback, onCreateDialog builds an AlertDialog titled from the payload with one item per
 * channel, and show adds it under a fixed tag.
 */
package com.mm.michat.common.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.mm.michat.common.entity.ShareInfo;

import unnamed.ShareCallback;
import unnamed.ToastUtil;

/**
 * The share sheet for a share payload (title, body, link): WeChat, moments, QQ, Qzone. The share
 * services are stand-ins that answer cancelled, so every choice reports onCancel to the callback.
 */
public class ShareBottomDialog extends DialogFragment {

    /**
     * Items appear in this order, and the click's which index points into this array.
     */
    private static final String[] CHANNELS = {"微信好友", "朋友圈", "QQ好友", "QQ空间"};

    private ShareInfo shareInfo;
    private ShareCallback callback;
    private String shareType;
    private String userId;

    /**
     * Fragments need a no-argument constructor to be recreated. The payload and callback live only
     * in fields, so a recreated dialog has neither and shows the default title.
     */
    public ShareBottomDialog() {
    }

    public ShareBottomDialog(Context context, ShareInfo shareInfo) {
        this(context, shareInfo, null);
    }

    /**
     * The context argument is not kept; the dialog is built later from getActivity.
     */
    public ShareBottomDialog(Context context, ShareInfo shareInfo, ShareCallback callback) {
        this.shareInfo = shareInfo;
        this.callback = callback;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void show(FragmentManager manager) {
        // The fragment manager holds the dialog under the fixed tag "share_bottom".
        show(manager, "share_bottom");
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = shareInfo != null && shareInfo.title != null ? shareInfo.title : "分享";
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(CHANNELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No share service can be had here: the stand-in answers cancelled.
                        ToastUtil.show("分享已取消");
                        // The callback is optional; with a null one, a tap only shows the toast.
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
