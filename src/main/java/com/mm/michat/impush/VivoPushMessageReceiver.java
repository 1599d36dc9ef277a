/*
 * Handles two push SDK callbacks. On a notification click it passes the message's skip content to
 * PushClickHandler. On a new registration ID it logs the ID and stores it in AppPrefs only when it
 * is non-empty.
 */
package com.mm.michat.impush;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import unnamed.AppPrefs;
import unnamed.Logger;
import unnamed.PushClickHandler;
import unnamed.StringUtils;

/**
 * 继承 OpenClientPushMessageReceiver，并重写相应方法来处理不同的 push 消息
 */
public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    public static final String TAG = "VivoPushMessageReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // Logs the click moment as epoch milliseconds, turned into a string.
        Logger.d("启动时间优化=点击", new Object[]{System.currentTimeMillis()+""});
        Log.d(TAG, "msg=" + msg.toString());
        // When StringUtils.isEmpty reports the skip content empty, an empty string is sent
        // instead.
        String NotificationMessageClicked = !StringUtils.isEmpty(msg.getSkipContent()) ? msg.getSkipContent() : "";
        PushClickHandler.handleNotificationClick(context, NotificationMessageClicked);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        String regIdLog = "onReceiveRegId regId = " + regId;
        Log.d(TAG, regIdLog);

        // 保存 regId
        if (!StringUtils.isEmpty(regId)) {
            // A fresh AppPrefs on PREFS_NAME is built for each save. An empty ID skips the write,
            // so any ID stored earlier stays.
            new AppPrefs(AppPrefs.PREFS_NAME).putString(AppPrefs.KEY_VIVO_REG_ID, regId);
        }
    }
}
