package com.mm.michat.chat.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.ChatMessage2;
import unnamed.ChatSender;
import unnamed.JsonParser2;
import unnamed.MessageAdapter;
import unnamed.MessageEvent;
import unnamed.MessageProtocol;
import unnamed.MessageStyle;
import unnamed.ScrollObserver;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;
import unnamed.VoicePlayHelper;

/**
 * The private chat with one user (ChatLauncher opens it with the extras "otheruserinfo",
 * "userid" and "source"): the conversation's messages in MessageAdapter, newest at the bottom,
 * and an input whose text goes out through the IM (TIMConversation.sendMessage). What is sent
 * and what the peer sends (MessageEvent) is added to the list; an empty message is not sent.
 * While open it is the ChatSender through which other screens send into this chat.
 */
public class ChatActivity extends MichatBaseActivity implements Observer {

    private static final int HISTORY_COUNT = 20;

    private RecyclerView messageList;
    private EditText input;
    private MessageAdapter<ChatMessage2> adapter;
    private TIMConversation conversation;
    private OtherUserInfoReqParam user;
    private String peer = "";
    private final ChatSender sender = new ChatSender() {
        @Override
        public void sendMessage(String text) {
            send(text);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void getIntentData() {
        user = getIntent().getParcelableExtra("otheruserinfo");
        peer = getIntent().getStringExtra("userid");
        if (StringUtils.isEmpty(peer) && user != null) {
            peer = user.userid;
        }
        if (peer == null) {
            peer = "";
        }
    }

    @Override
    protected void initTopTitleBar() {
        String title = peer;
        if (user != null && !StringUtils.isEmpty(user.nickname)) {
            title = user.nickname;
        }
        titleBar.setCenterText(title);
        titleBar.setLeftImage(R.drawable.ic_top_back);
    }

    @Override
    protected void initView() {
        messageList = findViewById(R.id.rv_chat_messages);
        input = findViewById(R.id.et_chat_input);
        adapter = new MessageAdapter<>(peer, new VoicePlayHelper());
        adapter.setContext(this, new MessageStyle(this));
        // Index 0 of the adapter is the newest message, so the list is laid out from the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        messageList.addOnScrollListener(new ScrollObserver(adapter));
        // A user card's tap (UserCardViewHolder): a chosen greeting line is sent; the head card
        // opens the peer's profile.
        adapter.setContentClickListener(new MessageAdapter.ContentClickListener<ChatMessage2>() {
            @Override
            public void onContentClick(ChatMessage2 message) {
                if (message.cardType > 0) {
                    send(message.getDesrc());
                } else {
                    TrendNavigator.openUserInfo(ChatActivity.this, peer);
                }
            }
        });
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        TIMManager im = TIMManager.getInstance();
        if (StringUtils.isEmpty(im.getLoginUser()) && !StringUtils.isEmpty(UserSessionStore.getUserid())) {
            im.login(UserSessionStore.getUserid(), UserSessionStore.getUsersig(), null);
        }
        conversation = im.getConversation(TIMConversationType.C2C, peer);
        conversation.setReadMessage();
        MessageEvent.getInstance().addObserver(this);
        ChatSender.setInstance(sender);
        conversation.getMessage(HISTORY_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // Newest first, as the adapter keeps them.
                List<ChatMessage2> items = new ArrayList<>();
                for (TIMMessage m : messages) {
                    items.add(toChatMessage(m));
                }
                adapter.addMessages(items);
            }
        });
    }

    /** Sends the text to the peer; blank text is refused. */
    void send(String text) {
        if (StringUtils.isEmpty(text == null ? null : text.trim())) {
            ToastUtil.show("不能发送空消息");
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        final ChatMessage2 message = new ChatMessage2();
        message.setMsg_id(timMessage.getMsgId());
        message.setMsgType(MessageProtocol.TEXT);
        message.setIsSend(1);
        message.setUser_id(UserSessionStore.getUserid());
        message.setDesrc(text);
        message.setShowTime(true);
        message.setStatus(1);
        adapter.addMessage(message, true);
        input.setText("");
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                message.setStatus(3);
                message.setError(code, desc);
                adapter.updateMessage(message);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                message.setStatus(2);
                adapter.updateMessage(message);
            }
        });
    }

    /** A message of the IM arrived: the peer's ones in this conversation join the list. */
    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof TIMMessage)) {
            return;
        }
        final TIMMessage m = (TIMMessage) data;
        if (m.isSelf() || m.getConversation() == null || !peer.equals(m.getConversation().getPeer())) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                conversation.setReadMessage();
                adapter.addMessage(toChatMessage(m), true);
            }
        });
    }

    /**
     * A custom element carries its row as JSON: the message type (msgType, a MessageProtocol
     * value) and the fields that the type's row reads (desrc, cardType, cardFlag, ...). Text
     * elements, and custom ones with no such type, make a text row.
     */
    private ChatMessage2 toChatMessage(TIMMessage m) {
        StringBuilder text = new StringBuilder();
        ChatMessage2 message = null;
        for (int i = 0; i < m.getElementCount(); i++) {
            TIMElem elem = m.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                message = JsonParser2.fromJson(new String(((TIMCustomElem) elem).getData(), Charset.forName("UTF-8")), ChatMessage2.class);
            }
        }
        if (message == null || StringUtils.isEmpty(message.getMsgType())) {
            message = new ChatMessage2();
            message.setMsgType(MessageProtocol.TEXT);
            message.setDesrc(text.toString());
        }
        message.setMsg_id(m.getMsgId());
        message.setIsSend(m.isSelf() ? 1 : 0);
        message.setUser_id(m.getSender());
        message.setTime(m.timestamp() * 1000L);
        message.setShowTime(true);
        message.setStatus(2);
        return message;
    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        if (ChatSender.getInstance() == sender) {
            ChatSender.setInstance(null);
        }
        super.onDestroy();
    }
}
