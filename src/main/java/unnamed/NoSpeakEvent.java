package unnamed;

import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 * A user is to be muted in the room.
 */
public class NoSpeakEvent {
    public OtherUserInfoReqParam userInfo;

    public NoSpeakEvent() {
    }

    public NoSpeakEvent(OtherUserInfoReqParam userInfo) {
        this.userInfo = userInfo;
    }
}
