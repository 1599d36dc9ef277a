// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /** New messages; true when handled. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
