package com.mm.michat.common.KeepLiveService;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.KeepAliveManager;

/**
 * Takes over the keep-alive notification's id and removes it again, so the foreground service
 * runs without a visible notification.
 */
public class CancelNoticeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(KeepAliveManager.NOTIFICATION_ID, new Notification());
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}
