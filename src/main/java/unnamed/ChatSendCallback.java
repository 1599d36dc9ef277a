package unnamed;

import com.mm.michat.liveroom.model.ChatEntity;

/**
 * The outcome of sending a room message.
 */
public interface ChatSendCallback {
    void onSuccess(ChatEntity message);

    void onError(String module, int errCode, String errMsg);
}
