// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoavkit2;

/** Extra parameters and source urls for playing a stream. */
public class ZegoStreamExtraPlayInfo {
    public String params;
    public String[] rtmpUrls;
    public String[] flvUrls;
}
