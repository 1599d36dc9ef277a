/*
 * Follows the same path as OppoPushMessageService but extends DataMessageCallbackService. Each
 * data message's content is logged, then the full message is logged, and the content string is
 * forwarded with the context to PushMessageHandler.
 */
package com.mm.michat.impush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import unnamed.Logger;
import unnamed.PushMessageHandler;

public class OppoPushMessageServiceWithAndroidQ extends DataMessageCallbackService {

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base class handles the message before the app reads its content.
        super.processMessage(context, dataMessage);
        String customContentString = dataMessage.getContent();
        Logger.d("processMessage--sptDataMessage--"+dataMessage.getContent());
        Logger.d("processMessage--sptDataMessage--"+dataMessage.toString());
        PushMessageHandler.handlePushContent(context, customContentString);
    }
}
