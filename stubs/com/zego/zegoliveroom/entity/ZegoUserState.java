// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** A user who entered (updateFlag 1) or left (2) a room, with the user's role. */
public class ZegoUserState {
    public String userID;
    public String userName;
    public int updateFlag;
    public int roomRole;
}
