package unnamed;

import com.mm.michat.liveroom.constants.LiveConstants;

/**
 * A "take two" room closed (its room, how it closed).
 */
public class LiveTakeTwoCloseEvent {
    public String roomId;
    public LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE type;

    public LiveTakeTwoCloseEvent() {
    }

    public LiveTakeTwoCloseEvent(String roomId, LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE type) {
        this.roomId = roomId;
        this.type = type;
    }
}
