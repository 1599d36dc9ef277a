// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

import java.util.List;

/** Told of changes to the groups the user is in. */
public interface TIMGroupAssistantListener {
    void onMemberJoin(String groupId, List<TIMGroupMemberInfo> memberInfos);

    void onMemberQuit(String groupId, List<String> members);

    void onMemberUpdate(String groupId, List<TIMGroupMemberInfo> memberInfos);

    void onGroupAdd(TIMGroupCacheInfo groupCacheInfo);

    void onGroupDelete(String groupId);

    void onGroupUpdate(TIMGroupCacheInfo groupCacheInfo);
}
