package unnamed;

import android.text.TextUtils;

import com.mm.michat.liveroom.model.ChatEntity;

import java.util.List;

/**
 * Puts the room's own lines into its chat: the official notice and the messages sent before the
 * user came in.
 */
public class RoomMessageManager {
    private static RoomMessageManager instance;

    public static synchronized RoomMessageManager getInstance() {
        if (instance == null) {
            instance = new RoomMessageManager();
        }
        return instance;
    }

    public void setOfficialSay(String officialSay) {
        if (!TextUtils.isEmpty(officialSay)) {
            EventTracker.getInstance().setOfficialSay(officialSay);
        }
    }

    public void addHistoryMessages(List<ChatEntity> messages) {
        if (messages == null) {
            return;
        }
        for (ChatEntity message : messages) {
            EventTracker.getInstance().addMessage(message);
        }
    }
}
