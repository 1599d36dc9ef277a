package com.mm.michat.impush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mm.michat.impush.imevent.GroupEvent;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.UserSessionStore;

/**
 * The service that keeps the IM connection of the app while it runs: it logs the stored user in
 * to IM when started, with GroupEvent listening to the IM's group changes; the live room checks
 * that it runs before it asks for a mic.
 */
public class IMEventService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GroupEvent.getInstance();
        String userid = UserSessionStore.getUserid();
        if (!StringUtils.isEmpty(userid) && StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().login(userid, UserSessionStore.getUsersig(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Logger.e("IMEventService", "IM login failed: " + code + " " + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.i("IMEventService", "IM login " + userid);
                }
            });
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
