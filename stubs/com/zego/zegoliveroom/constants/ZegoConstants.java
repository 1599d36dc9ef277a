// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.constants;

public final class ZegoConstants {
    private ZegoConstants() {
    }

    public static final class RoomRole {
        public static final int Anchor = 1;
        public static final int Audience = 2;
    }

    public static final class StreamUpdateType {
        public static final int Added = 2001;
        public static final int Deleted = 2002;
    }

    public static final class PublishFlag {
        public static final int JoinPublish = 0;
        public static final int MixStream = 1 << 1;
        public static final int SingleAnchor = 1 << 2;
    }

    public static final class ErrorCode {
        public static final int OK = 0;
        /** Not logged in to the room, or the stream is not in it. */
        public static final int NOT_FOUND = 1001;
    }
}
