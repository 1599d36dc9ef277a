// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.AuxData;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    /** stateCode 0 when publishing started. */
    void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo);

    void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID);

    /** Audio to mix into the published stream, or null for none. */
    AuxData onAuxCallback(int dataLen);

    void onCaptureVideoSizeChangedTo(int width, int height);
}
