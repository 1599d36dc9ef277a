// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    /** errorCode 0 on success, with the streams already in the room. */
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
