// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

/** A group event (join, quit, ...) delivered as a message part. */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final String groupId;

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, String groupId) {
        this.tipsType = tipsType;
        this.groupId = groupId;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
