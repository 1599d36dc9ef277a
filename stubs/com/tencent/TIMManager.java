// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM entry point: the logged-in user, the conversations of this run and the listeners.
 * There is no IM server, so only messages handed in (sent, or given to receive) exist.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMGroupAssistantListener groupAssistantListener;
    private TIMGroupEventListener groupEventListener;
    private TIMGroupSettings groupSettings;
    private boolean groupInfoStorage = true;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier == null ? "" : identifier;
        if (callback != null) {
            if (loginUser.isEmpty()) {
                callback.onError(6017, "empty identifier");
            } else {
                callback.onSuccess();
            }
        }
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        synchronized (this) {
            conversations.clear();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or "" when none. */
    public String getLoginUser() {
        return loginUser;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + ":" + peer;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = key(type, peer);
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** The conversations of this run ("Conversion" as the SDK spells it). */
    public synchronized List<TIMConversation> getConversionList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized long getConversationCount() {
        return conversations.size();
    }

    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation removed = conversations.remove(key(type, peer));
        if (removed != null) {
            removed.clear();
        }
        return removed != null;
    }

    /** Delivers a message from sender to the logged-in user, as if the server had sent it. */
    public void receiveMessage(TIMConversationType type, String sender, TIMMessage msg) {
        msg.setSender(sender);
        getConversation(type, sender).add(msg);
        List<TIMMessage> list = new ArrayList<>();
        list.add(msg);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            if (listener.onNewMessages(list)) {
                break;
            }
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void enableGroupInfoStorage(boolean enable) {
        groupInfoStorage = enable;
    }

    public void setGroupAssistantListener(TIMGroupAssistantListener listener) {
        groupAssistantListener = listener;
    }

    public TIMGroupAssistantListener getGroupAssistantListener() {
        return groupAssistantListener;
    }

    public void setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
    }

    public TIMGroupEventListener getGroupEventListener() {
        return groupEventListener;
    }

    public void initGroupSettings(TIMGroupSettings settings) {
        groupSettings = settings;
    }
}
