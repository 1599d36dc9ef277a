// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

public interface IZegoRoomMessageCallback {
    void onSendRoomMessage(int errorCode, String roomID, long messageID);
}
