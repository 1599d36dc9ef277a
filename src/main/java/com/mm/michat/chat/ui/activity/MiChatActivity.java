package com.mm.michat.chat.ui.activity;

import android.content.Context;

import unnamed.DeepLinkHandler;
import unnamed.Logger;

/**
 * The chat module's deep-link helper (not a screen): a link that waited for the home screen
 * (LiveUtils.pendingUrl) is opened through DeepLinkHandler.
 */
public class MiChatActivity {
    private static final MiChatActivity INSTANCE = new MiChatActivity();

    public static MiChatActivity getInstance() {
        return INSTANCE;
    }

    /** Opens url from context; type and source tell where the link came from (logged only). */
    public void handleDeepLink(Context context, int type, String url, String source, String extra) {
        Logger.d("MiChatActivity", "deep link " + url + " type=" + type + " source=" + source);
        DeepLinkHandler.handleUrl(url, context);
    }
}
