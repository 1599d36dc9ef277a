// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

public interface IZegoBigRoomMessageCallback {
    void onSendBigRoomMessage(int errorCode, String roomID, String messageID);
}
