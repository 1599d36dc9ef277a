// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push): the push service is not rebuilt.
// An intent started at this service with the extra "content" (and "title") is handed to
// processMessage as a DataMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_CONTENT)) {
            processMessage(this, new DataMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        }
        return START_NOT_STICKY;
    }

    public void processMessage(android.content.Context context, DataMessage message) {
    }
}
