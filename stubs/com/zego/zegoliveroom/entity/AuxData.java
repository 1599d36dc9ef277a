// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** Audio the app mixes into its published stream. */
public class AuxData {
    public byte[] dataBuf;
    public int channelCount;
    public int sampleRate;
}
