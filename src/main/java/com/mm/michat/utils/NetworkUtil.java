/*
 * Reads the active network from the system connectivity service, through the application context,
 * and reports whether it is connected and whether it is Wi-Fi.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mm.michat.app.MiChatApplication;

/** The device's network: whether it is connected and of which kind. */
public class NetworkUtil {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    /**
     * Null when the application context or the connectivity service is missing, or when there is
     * no active network; callers treat null as not connected.
     */
    private static NetworkInfo active() {
        Context c = MiChatApplication.getContext();
        if (c == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }

    /** NONE, WIFI or MOBILE. */
    public static int getNetworkType() {
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected type other than Wi-Fi counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
