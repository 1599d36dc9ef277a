// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

/** A group the user is in. */
public class TIMGroupCacheInfo {
    private final TIMGroupDetailInfo groupInfo;

    public TIMGroupCacheInfo(TIMGroupDetailInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public TIMGroupDetailInfo getGroupInfo() {
        return groupInfo;
    }
}
