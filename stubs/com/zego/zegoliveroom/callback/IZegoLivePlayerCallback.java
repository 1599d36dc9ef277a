// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

public interface IZegoLivePlayerCallback {
    /** stateCode 0 when playing started. */
    void onPlayStateUpdate(int stateCode, String streamID);

    void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID);

    void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomID);

    void onVideoSizeChangedTo(String streamID, int width, int height);
}
