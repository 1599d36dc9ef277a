package com.mm.michat.liveroom.model;

/**
 * A "take two" heart request: the room, the user, the stream and the kind.
 */
public class LiveTakeTwoHeart {
    public String roomId;
    public String userId;
    public String streamId;
    public int type;
}
