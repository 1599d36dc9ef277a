package unnamed;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;

/**
 * The messages of a live room: room and big-room messages as they arrive, and the request to slide
 * back to the previous host. MicManager hands its messages to the one listener set on it.
 */
public interface RoomMessageListener {
    void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messages);

    void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messages);

    void slideLastHost();
}
