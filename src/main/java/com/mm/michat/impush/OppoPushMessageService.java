/*
 * Receives push data messages through the compatible callback service base class, logs each
 * message twice (its content, then the whole object) and passes the content string with the
 * context to PushMessageHandler.
 */
package com.mm.michat.impush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import unnamed.Logger;
import unnamed.PushMessageHandler;

public class OppoPushMessageService  extends CompatibleDataMessageCallbackService{
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The superclass call runs before the payload is read, so the base class sees the message
        // first.
        super.processMessage(context, dataMessage);
        String customContentString = dataMessage.getContent();
        Logger.d("processMessage--sptDataMessage--"+dataMessage.getContent());
        Logger.d("processMessage--sptDataMessage--"+dataMessage.toString());
        // The content goes on exactly as read, with no empty or null check here.
        PushMessageHandler.handlePushContent(context, customContentString);
    }
}
