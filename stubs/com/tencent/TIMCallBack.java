// Stand-in for the old Tencent IM SDK (com.tencent.TIM*): no server; conversations and messages
// are kept in memory for this run (see TIMManager).
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
