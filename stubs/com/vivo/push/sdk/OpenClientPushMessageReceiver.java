// Stand-in for the vivo push SDK (com.vivo.push): the push service and its device are not
// rebuilt. This receiver turns the broadcasts it gets into its callbacks: an intent with the
// extra "reg_id" gives onReceiveRegId; one with "skip_content" (and "title", "content") gives
// onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_SKIP_CONTENT = "skip_content";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        }
        if (intent.hasExtra(EXTRA_SKIP_CONTENT)) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setTitle(intent.getStringExtra(EXTRA_TITLE));
            message.setContent(intent.getStringExtra(EXTRA_CONTENT));
            message.setSkipContent(intent.getStringExtra(EXTRA_SKIP_CONTENT));
            onNotificationMessageClicked(context, message);
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
