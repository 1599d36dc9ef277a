// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface IZegoIMCallback {
    /** updateType is ZegoIM.UserUpdateType.Total or Increase. */
    void onUserUpdate(ZegoUserState[] listUser, int updateType);

    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] listMsg);

    void onUpdateOnlineCount(String roomID, int onlineCount);

    void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] listMsg);
}
