// Stand-in for the Zego live room SDK (com.zego.zegoliveroom): no media; rooms, streams and
// messages exist only in this process (see ZegoLiveRoom).
package com.zego.zegoliveroom.constants;

public final class ZegoIM {
    private ZegoIM() {
    }

    public static final class UserUpdateType {
        /** The whole member list. */
        public static final int Total = 1;
        /** Only the members that changed. */
        public static final int Increase = 2;
    }

    public static final class UserUpdateFlag {
        public static final int Added = 1;
        public static final int Deleted = 2;
    }

    public static final class MessageType {
        public static final int Text = 1;
        public static final int Custom = 100;
    }

    public static final class MessageCategory {
        public static final int Chat = 1;
        public static final int System = 2;
    }

    public static final class MessagePriority {
        public static final int Default = 2;
        public static final int High = 3;
    }
}
