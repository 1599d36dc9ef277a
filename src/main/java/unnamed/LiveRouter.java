/*
 * Each entry first writes the room into LiveConstants' static fields and only then starts the
 * room's activity, so the screen can read them as it opens. Both entries return early on a null
 * context or room. The blind-date entry also places the room in LiveConstants.liveList and passes
 * its index; the plain entry passes the room and anchor ids.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.zego.ui.ZegoLiveActivity;

/**
 * Opens a live room: sets the room as the current one (LiveConstants), with the user as a viewer
 * or, when asked, as its host, and starts the room's screen.
 */
public class LiveRouter {
    /**
     * The same room object goes into five fields, and the host, anchor and matchmaker flags all
     * take asHost.
     */
    private static void setCurrent(LiveListInfo room, boolean asHost) {
        LiveConstants.currentRoom = room;
        LiveConstants.currentLive = room;
        LiveConstants.liveInfo = room;
        LiveConstants.currentRoomInfo = room;
        LiveConstants.blindDateInfo = room;
        LiveConstants.roomId = room.room_id;
        LiveConstants.isHost = asHost;
        LiveConstants.isAnchor = asHost;
        LiveConstants.isMatchmaker = asHost;
        LiveConstants.isInLiveRoom = true;
        LiveConstants.roomEnterTime = System.currentTimeMillis();
    }

    // The room's place in the list of rooms that the room screen pages through
    private static int positionOf(LiveListInfo room) {
        // Matches by room_id; e.g. a list of three rooms without this one gets it appended as
        // index 3.
        for (int i = 0; i < LiveConstants.liveList.size(); i++) {
            LiveListInfo item = LiveConstants.liveList.get(i);
            if (item != null && item.room_id != null && item.room_id.equals(room.room_id)) {
                return i;
            }
        }
        // This changes the shared list that the room screen pages through.
        LiveConstants.liveList.add(room);
        return LiveConstants.liveList.size() - 1;
    }

    // The blind-date room
    public static void enterBlindDateRoom(Context context, LiveListInfo room, boolean asHost) {
        if (context == null || room == null) {
            return;
        }
        setCurrent(room, asHost);
        int position = positionOf(room);
        LiveConstants.currentPosition = position;
        Intent intent = new Intent(context, ZegoLiveActivityK1.class);
        intent.putExtra(ZegoLiveActivityK1.EXTRA_POSITION, position);
        intent.putExtra("room_id", room.room_id);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // A plain live room
    public static void enterLiveRoom(Context context, LiveListInfo room, boolean asHost) {
        if (context == null || room == null) {
            return;
        }
        setCurrent(room, asHost);
        // Runs after setCurrent to undo its matchmaker flag, so a plain room never marks the user
        // as matchmaker, even as host.
        LiveConstants.isMatchmaker = false;
        Intent intent = new Intent(context, ZegoLiveActivity.class);
        intent.putExtra("room_id", room.room_id);
        intent.putExtra("anchor_id", room.anchor);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
