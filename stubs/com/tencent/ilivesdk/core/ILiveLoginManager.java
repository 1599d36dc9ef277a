// Stand-in for Tencent's iLive SDK (com.tencent.ilivesdk): the login state of the service, which
// is never logged in here.
package com.tencent.ilivesdk.core;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }
}
