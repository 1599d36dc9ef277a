/*
 * A lazily built singleton that registers itself with TIMManager as both group assistant listener
 * and group event listener. On creation it also turns off group info storage and applies default
 * group settings. Group add, delete and update callbacks mark the Observable changed and send a
 * GroupChange to its registered observers. Member join, quit and update callbacks and group tips
 * only write to the log. To receive changes, an Observer must call addObserver on getInstance().
 */
package com.mm.michat.impush.imevent;

import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupSettings;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMManager;

import java.util.List;
import java.util.Observable;

import unnamed.Logger;

/**
 * 群成员变化回调类
 */
public class GroupEvent extends Observable implements TIMGroupAssistantListener, TIMGroupEventListener {

    private final String TAG = "MessageFillterUtils";

    /**
     * The group callbacks below send ADD, DEL and UPDATE.
     */
    public enum NotifyType {
        REFRESH, ADD, DEL, UPDATE
    }

    private static GroupEvent instance;

    /**
     * Passed to Observer.update. For ADD and UPDATE, data holds a TIMGroupCacheInfo. For DEL it
     * holds the group ID string, so observers must check type before casting.
     */
    public class GroupChange {
        public final NotifyType type;
        public final Object     data;

        GroupChange(NotifyType type, Object obj) {
            this.type = type;
            data = obj;
        }
    }

    /**
     * The constructor is private, so the listener setup runs once, when getInstance first builds
     * the singleton.
     */
    private GroupEvent () {
        TIMManager.getInstance().enableGroupInfoStorage(false);
        TIMManager.getInstance().setGroupAssistantListener(this);
        TIMManager.getInstance().setGroupEventListener(this);
        TIMGroupSettings groupSettings = new TIMGroupSettings();
        TIMManager.getInstance().initGroupSettings(groupSettings);
    }

    public static GroupEvent getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GroupEvent.class) {
                if (instance == null) {
                    instance = new GroupEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public void onMemberJoin(String groupid, List<TIMGroupMemberInfo> userList) {
        Logger.d(TAG, new Object[]{"groupid= " + groupid});
        // A null or empty list logs only the group ID. Otherwise only the first member is logged.
        if (userList != null && userList.size() > 0) {
            Logger.d(TAG, new Object[]{"user= " + userList.get(0).getUser()});
        }
    }

    @Override
    public void onMemberQuit(String groupid, List<String> userList) {
        Logger.d(TAG, new Object[]{"groupid= " + groupid});
        if (userList != null && userList.size() > 0) {
            Logger.d(TAG, new Object[]{"user= " + userList.get(0)});
        }
    }

    @Override
    public void onMemberUpdate(String groupid, List<TIMGroupMemberInfo> userList) {
        Logger.d(TAG, new Object[]{"groupid= " + groupid});
        if (userList != null && userList.size() > 0) {
            Logger.d(TAG, new Object[]{"user= " + userList.get(0).getUser()});
        }
    }

    @Override
    public void onGroupAdd(TIMGroupCacheInfo info) {
        Logger.d(TAG, new Object[]{"getGroupId= " + info.getGroupInfo().getGroupId()});
        // Observable sends nothing to observers unless setChanged comes first.
        setChanged();
        notifyObservers(new GroupChange(NotifyType.ADD, info));
    }

    @Override
    public void onGroupDelete(String groupId) {
        Logger.d(TAG, new Object[]{"getGroupId= " + groupId});
        setChanged();
        // For deletions the payload is the bare group ID string, not cache info.
        notifyObservers(new GroupChange(NotifyType.DEL, groupId));
    }

    @Override
    public void onGroupUpdate(TIMGroupCacheInfo info) {
        Logger.d(TAG, new Object[]{"getGroupId= " + info.getGroupInfo().getGroupId()});
        setChanged();
        notifyObservers(new GroupChange(NotifyType.UPDATE, info));
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
        // Tips are logged by type and group ID but not sent to observers.
        Logger.i(TAG, "onGroupTipsEvent, type: " + timGroupTipsElem.getTipsType());
        Logger.d(TAG, new Object[]{"onGroupTipsEvent" + timGroupTipsElem.getGroupId()});
    }
}
