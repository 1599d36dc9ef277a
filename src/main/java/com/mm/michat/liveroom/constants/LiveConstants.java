package com.mm.michat.liveroom.constants;

import com.mm.michat.liveroom.model.AnchorCreateRoomInfo;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.model.LiveMemberJoin;

import java.util.ArrayList;

/**
 * The state of the live room that the app is in, shared by the room's activity, its fragment and
 * the screens that open or leave a room: who the user is in the room, the room and its anchor, the
 * server's answers on creating and joining it, the list of rooms to move through, and the counters
 * and times of the stay.
 */
public class LiveConstants {
    // Why the two-person live ends
    public enum ENUM_LIVE_TAKE_TWO_CLOSE_TYPE {
        NORMAL, FORCE
    }

    // The room's settings as the server gives them; "1" switches the anchor link on
    public static class RoomInfo {
        private String anchorLinkSwitch;

        public String getAnchorLinkSwitch() {
            return anchorLinkSwitch;
        }

        public void setAnchorLinkSwitch(String anchorLinkSwitch) {
            this.anchorLinkSwitch = anchorLinkSwitch;
        }
    }

    // The user's part in the room
    public static boolean isMatchmaker;
    public static boolean isAnchor;
    public static boolean isHost;
    public static boolean isAnchorMode;
    public static boolean isPrivateRoom;
    public static boolean isInLiveRoom;
    public static boolean isInLive;
    public static boolean isLivePlaying;
    public static boolean videoChatWaiting;
    public static boolean plainNotice;

    // The room and its anchor
    public static LiveListInfo currentRoom;
    public static LiveListInfo currentLive;
    public static LiveListInfo currentLiveInfo;
    public static LiveListInfo currentRoomInfo;
    public static LiveListInfo liveInfo;
    public static LiveListInfo liveListInfo;
    public static LiveListInfo anchorInfo;
    public static LiveListInfo bottomInfo;
    public static LiveListInfo blindDateInfo;
    public static RoomInfo roomInfo;
    public static String roomId;
    public static String currentRoomId = "";
    public static String currentTag = "";
    public static String hiddenPos;
    public static ArrayList<LiveListInfo> liveList = new ArrayList<>();
    public static int currentPosition = -1;
    public static int selectedPosition = -1;

    // The server's answers on creating and joining the room
    public static AnchorCreateRoomInfo createRoomInfo;
    public static LiveMemberJoin memberJoin;
    public static LiveMemberJoin currentMemberJoin;
    public static LiveMemberJoin liveUserInfo;
    public static LiveMemberJoin selfInfo;

    // Counters of the stay
    public static int messageCount;
    public static int sentMessageCount;
    public static int sendGiftCount;
    public static int shareCount;
    public static int redEnvelopeCount;
    public static int timeCountA;
    public static int timeCountB;
    public static int timeCountC;

    // Times in milliseconds
    public static long inTime;
    public static long outTime;
    public static long roomEnterTime;
    public static long lastActiveTime;
    public static long linkStartTime;
    public static long linkDuration;
    public static long blindDateStartTime;
    public static long blindDateElapsed;
    public static long liveTimeA;
    public static long liveTimeB;
    public static long liveTimeC;
    public static long liveTimeD;
}
