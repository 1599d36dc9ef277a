package unnamed;

import com.mm.michat.liveroom.model.ChatEntity;

/**
 * The outcome of sending a custom room message.
 */
public interface SendMessageCallback {
    void onSuccess(ChatEntity message);

    void onError(String module, int errCode, String errMsg);
}
