package unnamed;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.HashMap;

/**
 * The state of a live room as the room's screen hears it: the login, its streams, its users, the
 * publishing of the own stream and the connection. The live activity reports these to the room
 * fragment that it hosts.
 */
public interface RoomStateListener {
    void onCreateRoomFailed(int errorCode, ZegoStreamInfo[] streamInfos);

    void onJoinRoomSuccess(int stage, ZegoStreamInfo[] streamInfos);

    void onJoinRoomFailed(int errorCode, ZegoStreamInfo[] streamInfos);

    void onStreamAdded(int streamCount, ZegoStreamInfo[] streamInfos);

    void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> streamInfo);

    void onUserUpdate(ZegoUserState[] userStates, int updateType);

    void onKickOut(int reason, String roomID);

    void onDisconnect(int errorCode, String roomID);

    void onReconnect(int errorCode, String roomID);

    void onTempBroken(int errorCode, String roomID);
}
