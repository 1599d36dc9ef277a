package unnamed;

import com.mm.michat.chat.entity.ChatMessage;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.nio.charset.Charset;

/**
 * A conversation with one peer (or group) of the IM service, used to send the live room's custom
 * messages: a message goes out as one custom element holding its data (ChatMessage.getData()),
 * and the callback hears the message back once the IM service has taken it.
 */
public class ChatConversation {
    private final String peer;
    private final TIMConversationType type;

    public ChatConversation(String peer, TIMConversationType type) {
        this.peer = peer;
        this.type = type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public <T> void sendMessage(final T message, final MessageCallback<T> callback) {
        if (peer == null || peer.length() == 0) {
            if (callback != null) {
                callback.onFail(-1, "no peer");
            }
            return;
        }
        String data = message instanceof ChatMessage ? ((ChatMessage) message).getData() : null;
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData((data == null ? "" : data).getBytes(Charset.forName("UTF-8")));
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        if (message instanceof ChatMessage) {
            ((ChatMessage) message).setPeer(peer);
            ((ChatMessage) message).setSelf(true);
        }
        TIMManager.getInstance().getConversation(type, peer).sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onFail(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (message instanceof ChatMessage) {
                    ((ChatMessage) message).setTimestamp(sent.timestamp());
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }
}
