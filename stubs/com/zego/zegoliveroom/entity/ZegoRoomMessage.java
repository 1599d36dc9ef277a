// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** A message sent in a room. */
public class ZegoRoomMessage {
    public String userID;
    public String userName;
    public int roomRole;
    public String content;
    public int messageType;
    public int messageCategory;
    public int messagePriority;
    public long messageID;
}
