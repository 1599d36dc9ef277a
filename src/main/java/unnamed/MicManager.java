package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.zego.model.LinkMemberInfo;
import com.mm.michat.zego.model.StreamUpdateEntity;
import com.zego.zegoliveroom.constants.ZegoIM;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;

import java.util.ArrayList;

/**
 * The message channel of the live room. Every send builds a ChatEntity of the message's type with
 * the sender's own details and puts it, as JSON, into the room; the handle* methods read a room
 * message back into its object and hand it to the room's message handler (what = the message
 * type, the object in the "data" list of the message's bundle).
 *
 * Messages go through the live engine's room messages; the sender's own room hears its message
 * from here, as the engine gives a message only to the others.
 */
public class MicManager {
    private static MicManager instance;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RoomMessageListener listener;
    private String atText = "";

    public static synchronized MicManager getInstance() {
        if (instance == null) {
            instance = new MicManager();
        }
        return instance;
    }

    public void setListener(RoomMessageListener listener) {
        this.listener = listener;
    }

    // The text of the user that the next message names ("@name ")
    public void setAtText(String atText) {
        this.atText = atText == null ? "" : atText;
    }

    public void mentionUser(String text) {
        setAtText(text);
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // A message of this type from the user of this device
    private ChatEntity fromSelf(int type, String content) {
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setUserid(UserSessionStore.getUserid());
        entity.setNickname(UserSessionStore.getNickname());
        entity.setUsernum(UserSessionStore.getUserName());
        entity.setHeadurl(UserSessionStore.getHeadpho());
        entity.setSex(UserSessionStore.getSex());
        entity.setAge(UserSessionStore.getAge());
        entity.setArea(UserSessionStore.getArea());
        entity.setUser_level(UserSessionStore.getLevel());
        entity.setMsgContent(content);
        return entity;
    }

    private ChatEntity withMedals(ChatEntity entity, Object guardId, Object medalName, Object medalLevel) {
        entity.setGuard_id(text(guardId));
        entity.setFans_medal_name(text(medalName));
        entity.setFans_medal_level(text(medalLevel));
        return entity;
    }

    // Puts the message into the room: the others in it get it from the live engine. The listener
    // here hears it too, on the main thread; as the room drops what comes from this user, this
    // user's own chat and gift lines go into the chat list here.
    private ChatEntity send(final ChatEntity entity) {
        final ZegoRoomMessage message = new ZegoRoomMessage();
        message.messageType = entity.getType();
        message.content = gson.toJson(entity);
        message.userID = entity.getUserid();
        message.userName = entity.getNickname();
        ZegoConfigManager.getInstance().getZegoLiveRoom().sendRoomMessage(message.messageType,
                ZegoIM.MessageCategory.Chat, ZegoIM.MessagePriority.Default, message.content, null);
        // read as sent: the room changes the same gift bean for its next message (sendPendingGift)
        boolean own = TextUtils.equals(entity.getUserid(), UserSessionStore.getUserid());
        final boolean ownLine = own && (entity.getType() == 4096 || (entity.getType() == 200 && entity.getGiftdata() != null
                && entity.getGiftdata().getDoubleHintCount() != -1));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ownLine) {
                    EventTracker.getInstance().addMessage(entity);
                } else if (listener != null) {
                    listener.onRecvRoomMessage(LiveConstants.roomId, new ZegoRoomMessage[]{message});
                }
            }
        });
        return entity;
    }

    // Reading room messages

    private void dispatch(int type, Object data, Handler handler) {
        if (handler == null || data == null) {
            return;
        }
        ArrayList list = new ArrayList();
        list.add(data);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        Message msg = handler.obtainMessage(type);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    private void dispatchEntity(int messageType, String content, Handler handler) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ChatEntity entity = gson.fromJson(content, ChatEntity.class);
        if (entity == null) {
            return;
        }
        dispatch(entity.getType() != 0 ? entity.getType() : messageType, entity, handler);
    }

    // 10000: a stream of the room changed
    public void handleUserMessage(int messageType, String content, Handler handler) {
        dispatch(messageType, gson.fromJson(content, StreamUpdateEntity.class), handler);
    }

    // 10002: a member's link changed
    public void handleGiftMessage(int messageType, String content, Handler handler) {
        dispatch(messageType, gson.fromJson(content, LinkMemberInfo.class), handler);
    }

    // 10003: a notice, handed on as its text
    public void handleNoticeMessage(int messageType, String content, Handler handler) {
        dispatch(messageType, content == null ? "" : content, handler);
    }

    public void handleDefaultMessage(int messageType, String content, Handler handler) {
        dispatchEntity(messageType, content, handler);
    }

    public void handleMessage(int messageType, String content, Handler handler) {
        dispatchEntity(messageType, content, handler);
    }

    public void handleMicStart(int messageType, String content, Handler handler) {
        dispatchEntity(messageType, content, handler);
    }

    public void handleMicStop(int messageType, String content, Handler handler) {
        dispatchEntity(messageType, content, handler);
    }

    public void handleMicUpdate(int messageType, String content, Handler handler) {
        dispatchEntity(messageType, content, handler);
    }

    // Chat, danmaku and notices

    public void sendGiftNotice(String content, String guardId, String firstPayMedal, String medalName, String medalLevel, int type) {
        send(withMedals(fromSelf(type, atText + content), guardId, medalName, medalLevel));
        atText = "";
    }

    public void sendGiftBatch(String content, String guardId, String firstPayMedal, String medalName, String medalLevel, int type) {
        sendGiftNotice(content, guardId, firstPayMedal, medalName, medalLevel, type);
    }

    public void sendDanmaku(int danMode, String guardId, String firstPayMedal, String content, String medalName, String medalLevel, int type) {
        ChatEntity entity = withMedals(fromSelf(type, content), guardId, medalName, medalLevel);
        entity.setDan_dazzle(danMode);
        send(entity);
    }

    public void sendMicRequest(String targetId, String guardId, String firstPayMedal, String medalName, String medalLevel, int type) {
        ChatEntity entity = withMedals(fromSelf(type, "\u7533\u8bf7\u4e0a\u9ea6"), guardId, medalName, medalLevel);
        entity.setPointid(targetId);
        send(entity);
    }

    public void sendStatusMessage(int type, String guardId, String medalName, String medalLevel) {
        send(withMedals(fromSelf(type, ""), guardId, medalName, medalLevel));
    }

    // A line in the name of another user (the anchor or a guest who is away)
    public void sendTipMessage(String content, String usernum, String nickname, String userid, String headurl, int type) {
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setMsgContent(content);
        entity.setUsernum(usernum);
        entity.setNickname(nickname);
        entity.setUserid(userid);
        entity.setHeadurl(headurl);
        send(entity);
    }

    public void sendRoomMessage(String content, String anchorName, String anchorNum, String anchorId, String anchorHead, String anchorSex, Object anchorLevel, int type) {
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setMsgContent(content);
        entity.setNickname(anchorName);
        entity.setUsernum(anchorNum);
        entity.setUserid(anchorId);
        entity.setHeadurl(anchorHead);
        entity.setSex(anchorSex);
        entity.setUser_level(text(anchorLevel));
        send(entity);
    }

    public void sendLeaveMessage(String content, Object state, int type) {
        ChatEntity entity = fromSelf(type, content);
        ChatEntity.BlindDate blindDate = new ChatEntity.BlindDate();
        try {
            blindDate.setIn_back(Integer.parseInt(text(state)));
        } catch (NumberFormatException e) {
            blindDate.setIn_back(0);
        }
        entity.setBlind_date(blindDate);
        send(entity);
    }

    public void sendJoinMessage(int type, String headpho, String userid, String level, String guardId, String firstPayMedal,
            String nickname, String usernum, String medalName, String medalLevel, Object mount, Object headwear, String age,
            Object location) {
        ChatEntity entity = withMedals(fromSelf(type, "\u8fdb\u5165\u4e86\u623f\u95f4"), guardId, medalName, medalLevel);
        entity.setHeadurl(headpho);
        entity.setUserid(userid);
        entity.setUser_level(level);
        entity.setNickname(nickname);
        entity.setUsernum(usernum);
        entity.setAge(age);
        if (mount instanceof String) {
            entity.setMount_url((String) mount);
        }
        send(entity);
    }

    public void sendMessage(int type, ChatEntity.WarningMsgBean warning) {
        ChatEntity entity = fromSelf(type, "");
        entity.setWarningMsg(warning);
        send(entity);
    }

    public void sendCustomMessage(int type, ChatEntity entity, SendMessageCallback callback) {
        entity.setType(type);
        send(entity);
        if (callback != null) {
            callback.onSuccess(entity);
        }
    }

    // 4113 and the follow commands: the first two arguments are the target's id and name, the last is the text
    public void sendCommand(int type, Object... args) {
        ChatEntity entity = fromSelf(type, args.length > 0 ? text(args[args.length - 1]) : "");
        if (args.length > 1) {
            entity.setPointid(text(args[0]));
            entity.setPointnickname(text(args[1]));
        }
        send(entity);
    }

    // Gifts

    public void sendGift(String anchorId, String targetName, ChatEntity.GiftdataBean gift, String guardId, String firstPayMedal,
            String medalName, String medalLevel, int count) {
        ChatEntity entity = withMedals(fromSelf(200, ""), guardId, medalName, medalLevel);
        if (gift != null) {
            gift.setUserid(UserSessionStore.getUserid());
            if (count > 0) {
                gift.setCount(count);
            }
            gift.setDoubleHintCount(count < 0 ? -1 : gift.getDoubleHintCount());
        }
        entity.setGiftdata(gift);
        entity.setPointid(anchorId);
        entity.setPointnickname(targetName);
        send(entity);
    }

    public void removeHongbao(String envelopeId) {
        ChatEntity entity = fromSelf(4111, "");
        entity.setEnvelopes_id(envelopeId);
        send(entity);
    }

    // Managing the room's users

    public void sendManageCommand(int type, String anchorId, String roomId, String userId, String userName, Object kind, Object reason) {
        ChatEntity entity = fromSelf(type, text(reason));
        entity.setPointid(userId);
        entity.setPointnickname(userName);
        send(entity);
    }

    public void sendAdminCommand(int type, String anchorId, String roomId, String userId, String userName, Object kind, Object reason) {
        sendManageCommand(type, anchorId, roomId, userId, userName, kind, reason);
    }

    public void kickOffMic(String targetId, Object roleType) {
        ChatEntity entity = to(2, targetId);
        entity.setSex(text(roleType));
        send(entity);
    }

    public void sendKickGuest(String guestId, String seat) {
        kickOffMic(guestId, seat);
    }

    // Seats, mics and links. Message types of the blind-date room: 2 a guest taken off the mic,
    // 4 a mic muted or opened, 6 a private chat asked for, 7 agreed to, 8 refused, 9 the single
    // group grew, 10 a private chat called off, 13 the mic time renewed, 14 the mic held; the user
    // a message is for is the blind date's notice_id (or pointid).

    private ChatEntity to(int type, String targetId) {
        ChatEntity entity = fromSelf(type, "");
        ChatEntity.BlindDate blindDate = new ChatEntity.BlindDate();
        blindDate.setNotice_id(targetId);
        entity.setBlind_date(blindDate);
        entity.setPointid(targetId);
        return entity;
    }

    // muted: the new state of the mic of that user; seat "1" the male, "2" the female guest
    public void sendMicStatus(String userId, boolean muted, String seat) {
        ChatEntity entity = to(4, userId);
        entity.getBlind_date().setMute(muted ? 1 : 0);
        entity.setSex(seat);
        send(entity);
    }

    public void sendHoldMic(String userId, int holdTime) {
        ChatEntity entity = to(14, userId);
        entity.getBlind_date().setHold_mic_time(holdTime);
        send(entity);
    }

    // The guest renews the time on the mic
    public void sendRenewMic(String anchorId, int micTime) {
        ChatEntity entity = to(13, UserSessionStore.getUserid());
        entity.getBlind_date().setMic_time(micTime);
        send(entity);
    }

    public void sendPrivateChatApply(String targetId) {
        send(to(6, targetId));
    }

    public void sendPrivateChatStart(String targetId) {
        send(to(7, targetId));
    }

    public void acceptPrivateChat(String targetId, ChatSendCallback callback) {
        ChatEntity entity = send(to(7, targetId));
        if (callback != null) {
            callback.onSuccess(entity);
        }
    }

    public void rejectPrivateChat(String targetId) {
        send(to(8, targetId));
    }

    public void cancelLink(String targetId) {
        send(to(10, targetId));
    }

    // The user joined the room's single group
    public void refreshSingleGroup() {
        send(fromSelf(9, "\u52a0\u5165\u4e86\u5355\u8eab\u56e2"));
    }

    public void updateRoomMode(String userid, String name, String level, boolean isPrivate) {
        notifyRoomTypeChanged(userid, name, level, isPrivate);
    }

    public void notifyRoomTypeChanged(String userid, String name, String level, boolean isPrivate) {
        ChatEntity entity = fromSelf(1, "");
        entity.setUserid(userid);
        entity.setNickname(name);
        entity.setUser_level(level);
        ChatEntity.BlindDate blindDate = new ChatEntity.BlindDate();
        blindDate.setIsPrivate(isPrivate ? 1 : 0);
        entity.setBlind_date(blindDate);
        send(entity);
    }
}
