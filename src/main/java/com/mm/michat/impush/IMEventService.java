package com.mm.michat.impush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that keeps the IM connection of the app while it runs; the live room checks that it
 * runs before it asks for a mic.
 */
public class IMEventService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
