package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mm.michat.liveroom.model.ChatEntity;

import java.util.List;

/**
 * The live room's chat list and its events. attach() hands it the room's message list, adapter
 * and entries; addMessage() and its kin append a line and keep the list at its end, or, when the
 * user has scrolled up, show the "new messages" bar. track() and its kin record what the user
 * did in the room.
 */
public class EventTracker {
    public static final String START_LIVE = "blind_start_live";
    public static final String HOLD_MIC = "blind_hold_mic";
    public static final String RENEW_MIC = "blind_renew_mic";
    public static final String RENEW_MIC_FAIL = "blind_renew_mic_fail";
    public static final String QUICK_GIFT_MATCHMAKER = "blind_quick_gift_matchmaker";
    public static final String QUICK_GIFT_GIRL = "blind_quick_gift_girl";
    public static final String QUICK_GIFT_USER = "blind_quick_gift_user";
    // The chat list keeps at most this many lines
    private static final int MAX_MESSAGES = 200;
    private static final String TAG = "EventTracker";
    private static EventTracker instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView messageList;
    private RecyclerView.Adapter adapter;
    private List<ChatEntity> entities;
    private View newMessageLayout;
    private String officialSay;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void attach(final RecyclerView messageList, final RecyclerView.Adapter adapter, final List<ChatEntity> entities, final View newMessageLayout) {
        this.messageList = messageList;
        this.adapter = adapter;
        this.entities = entities;
        this.newMessageLayout = newMessageLayout;
        if (messageList != null) {
            messageList.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (EventTracker.this.messageList == null) {
                        EventTracker.this.messageList = messageList;
                        EventTracker.this.adapter = adapter;
                        EventTracker.this.entities = entities;
                        EventTracker.this.newMessageLayout = newMessageLayout;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventTracker.this.messageList == v) {
                        EventTracker.this.messageList = null;
                        EventTracker.this.adapter = null;
                        EventTracker.this.entities = null;
                        EventTracker.this.newMessageLayout = null;
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(officialSay)) {
            addNoticeMessage(officialSay);
        }
    }

    // The room's official notice, the first line of its chat
    public void setOfficialSay(String officialSay) {
        this.officialSay = officialSay;
        if (entities != null && !TextUtils.isEmpty(officialSay)) {
            addNoticeMessage(officialSay);
        }
    }

    public void addMessage(final ChatEntity entity) {
        if (entity == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addMessage(entity);
                }
            });
            return;
        }
        if (entities == null || adapter == null) {
            return;
        }
        entities.add(entity);
        while (entities.size() > MAX_MESSAGES) {
            entities.remove(0);
        }
        adapter.notifyDataSetChanged();
        showEnd();
    }

    // Keeps the list at its newest line unless the user has scrolled away from it.
    private void showEnd() {
        if (messageList == null || entities.isEmpty()) {
            return;
        }
        boolean atEnd = true;
        if (messageList.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) messageList.getLayoutManager();
            int last = manager.findLastVisibleItemPosition();
            atEnd = last == RecyclerView.NO_POSITION || last >= entities.size() - 3;
        }
        if (atEnd) {
            messageList.scrollToPosition(entities.size() - 1);
            if (newMessageLayout != null) {
                newMessageLayout.setVisibility(View.GONE);
            }
        } else if (newMessageLayout != null) {
            newMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    private ChatEntity line(int type, String text) {
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setMsgContent(text);
        return entity;
    }

    // A system line (type 0x7, shown as a notice)
    public void addSystemMessage(String text) {
        addMessage(line(0x7, text));
    }

    public void addNoticeMessage(String text) {
        addMessage(line(LiveChatAdapter.TYPE_CHAT_ITEM_ALT, text));
    }

    public void postChatEntity(ChatEntity entity) {
        addMessage(entity);
    }

    public void record(ChatEntity entity) {
        addMessage(entity);
    }

    /**
     * A user came into the room: a line "name 进入相亲房间" with the user's details, in the order
     * sex, age, area, head, mount name, user id, nick name, user number, level, and the rest.
     */
    public void postEnterRoom(Object... fields) {
        ChatEntity entity = line(0x1002, "");
        entity.setSex(field(fields, 0));
        entity.setAge(field(fields, 1));
        entity.setArea(field(fields, 2));
        entity.setHeadurl(field(fields, 3));
        entity.setMounts_name(field(fields, 4));
        entity.setUserid(field(fields, 5));
        entity.setNickname(field(fields, 6));
        entity.setUsernum(field(fields, 7));
        entity.setUser_level(field(fields, 8));
        String text = field(fields, 11);
        entity.setMsgContent(TextUtils.isEmpty(text) ? "\u8fdb\u5165\u76f8\u4eb2\u623f\u95f4" : text);
        addMessage(entity);
    }

    public void trackMountEvent(Object... fields) {
        postEnterRoom(fields);
    }

    private static String field(Object[] fields, int index) {
        return fields != null && index < fields.length && fields[index] != null ? String.valueOf(fields[index]) : "";
    }

    // A tick of the room's clock: lines added off the main thread are shown.
    public void tick() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void post(String text) {
        addSystemMessage(text);
    }

    public void trackEvent(String text) {
        addSystemMessage(text);
    }

    public void track(String key, String detail) {
        Log.i(TAG, key + " " + detail);
    }

    public void trackStartPage() {
        track("blind_start_page", "");
    }
}
