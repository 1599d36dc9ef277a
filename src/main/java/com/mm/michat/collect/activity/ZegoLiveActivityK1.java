/*
 * One room container view and one room fragment are shared by all pages; the container moves to
 * whichever page is current. currentPosition, roomId and the inherited seat flags are the state
 * kept with the fragment. Start-up runs preInit (position and IM listener), then loadData, which
 * goes straight to onRoomReady to build the pager. loginRoom stores the listener that the engine
 * callbacks forward to. A viewer's mic runs startGuestLive and, once agreed, startLink, which
 * starts the link on the server before publishing. Anchor answers arriving over IM are reposted on
 * EventBus, and onDestroy removes the listener and leaves the room.
 */
package com.mm.michat.collect.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mm.michat.R;
import com.google.gson.Gson;
import com.mm.michat.collect.bean.BlindDateEndBean;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.bean.StartBlindDateBean;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.mm.michat.collect.fragment.RoomFragmentK1;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.zego.widgets.ViewLive;
import com.zego.zegoliveroom.callback.IZegoIMCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.RoomStateListener;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * The live blind-date room that the app opens: a vertical pager over the rooms of
 * LiveConstants.liveList whose current page holds the room's views and, in them, the room
 * fragment. Moving to another page takes the room fragment over to that room.
 *
 * The live engine's room, publisher, player and IM callbacks are turned into the hooks of
 * BaseLiveActivityK1 and handed on to the room fragment (its room state and its messages).
 */
public class ZegoLiveActivityK1 extends BaseSubLiveActivityK1 {
    // The position of the opened room in LiveConstants.liveList
    public static final String EXTRA_POSITION = "position";

    /**
     * Reset to false in beforeMatchmakerPublish and stopLive; no line in this class sets it to
     * true.
     */
    public boolean publishStarted;
    // "1" when the narrow private-chat view is not to be shown
    public String narrowPrivateFlag = "0";
    /**
     * Set by loginRoom. Until then it is null, so engine callbacks reach only this activity's own
     * hooks.
     */
    private RoomStateListener roomStateListener;
    private RoomPagerAdapter pagerAdapter;
    /**
     * Pager pages by position, added in instantiateItem and removed in destroyItem, so switchRoom
     * can find a page the pager has already built.
     */
    private final SparseArray<FrameLayout> pages = new SparseArray<>();

    // Only the matchmaker who opens the room sees the start page first; a viewer is in the live at once.
    @Override
    protected void preInit(Bundle bundle) {
        // Position 0 is used when there is no intent or no position extra.
        currentPosition = getIntent() != null ? getIntent().getIntExtra(EXTRA_POSITION, 0) : 0;
        liveStarted = !LiveConstants.isMatchmaker;
        // Registered before any room is known and removed first thing in onDestroy, so mic answers
        // are heard for the activity's whole life.
        TIMManager.getInstance().addMessageListener(micAnswers);
    }

    @Override
    protected void loadData(Bundle bundle) {
        // Nothing is loaded here; the pager is built from the room list already held in
        // LiveConstants.
        onRoomReady();
    }

    @Override
    protected void onRoomReady() {
        // currentRoom fills roomId only if nothing has set it yet, so an id set by an earlier
        // loginRoom is kept.
        if (LiveConstants.currentRoom != null && TextUtils.isEmpty(roomId)) {
            roomId = LiveConstants.currentRoom.room_id;
        }
        pagerAdapter = new RoomPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The page listener is added after this jump, so moving to the start page does not call
        // switchRoom. instantiateItem attaches the room because the position equals
        // currentPosition.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchRoom(position);
            }
        });
        // Sets swiping from the current role and seat flags.
        refreshLiveState();
    }

    // Puts the room's views into this page and, the first time, the room fragment into them.
    private void attachRoom(FrameLayout page) {
        // One roomContainer serves every page, and a view can have only one parent, so it is
        // detached from its old page before being added. Otherwise addView would throw.
        if (roomContainer.getParent() == page) {
            return;
        }
        if (roomContainer.getParent() != null) {
            ((ViewGroup) roomContainer.getParent()).removeView(roomContainer);
        }
        page.addView(roomContainer);
        // The fragment is added only the first time; later moves only re-parent the container.
        // commitAllowingStateLoss keeps the add from throwing once state has been saved.
        if (!roomFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, roomFragment)
                    .commitAllowingStateLoss();
        }
    }

    private class RoomPagerAdapter extends PagerAdapter {
        // The pages as of the last notifyDataSetChanged: leaving the room clears the list that it reads.
        private int count = rooms();

        private int rooms() {
            // A null or empty list still gives one page, for the opened room; a list of 3 rooms
            // gives 3 pages.
            return LiveConstants.liveList == null || LiveConstants.liveList.isEmpty() ? 1 : LiveConstants.liveList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // ViewPager expects the count to change only through notifyDataSetChanged, so the
            // cached count is refreshed here and nowhere else.
            count = rooms();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page frame is its own key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            container.addView(page);
            pages.put(position, page);
            // Only the current position gets the room views; neighbours the pager builds ahead
            // stay empty frames until selected.
            if (position == currentPosition) {
                attachRoom(page);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FrameLayout page = (FrameLayout) object;
            // The container is detached only if it is in the page being destroyed, so a page
            // leaving the pager never takes the live room with it.
            if (roomContainer.getParent() == page) {
                page.removeView(roomContainer);
            }
            pages.remove(position);
            container.removeView(page);
        }
    }

    @Override
    protected void switchRoom(int position) {
        // Same page, no list or out-of-range positions are ignored. With 3 rooms, only 0 to 2
        // switch, and with a null list none do.
        if (position == currentPosition || LiveConstants.liveList == null || position < 0
                || position >= LiveConstants.liveList.size()) {
            return;
        }
        currentPosition = position;
        FrameLayout page = pages.get(position);
        // If the pager has not built the page yet, instantiateItem attaches the room later,
        // because currentPosition is already updated.
        if (page != null) {
            attachRoom(page);
        }
        // The fragment enters the new room even when the page was not yet built.
        roomFragment.enterRoom(LiveConstants.liveList.get(position));
    }

    // Only a viewer who sits on no seat may move on to another room.
    @Override
    protected void refreshLiveState() {
        // A matchmaker can never swipe; a viewer is locked while either the male or the female
        // seat is taken.
        setViewPagerScrollable(!LiveConstants.isMatchmaker && !girlOnMic && !userOnMic);
    }

    @Override
    protected void beforeMatchmakerPublish() {
        publishStarted = false;
    }

    @Override
    protected void initRoomCallbacks() {
        // With no engine, no callbacks are set and mInit is left as it was.
        if (zegoLiveRoom == null) {
            return;
        }
        zegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID) {
                if (roomStateListener != null) {
                    roomStateListener.onKickOut(reason, roomID);
                }
            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                if (roomStateListener != null) {
                    roomStateListener.onDisconnect(errorCode, roomID);
                }
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
                if (roomStateListener != null) {
                    roomStateListener.onReconnect(errorCode, roomID);
                }
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
                if (roomStateListener != null) {
                    roomStateListener.onTempBroken(errorCode, roomID);
                }
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                // Any update type other than Added is handled as deletion, and the listener hears
                // only about added streams.
                if (type == ZegoConstants.StreamUpdateType.Added) {
                    onStreamAdded(streamList, roomID);
                    if (roomStateListener != null) {
                        roomStateListener.onStreamAdded(streamList.length, streamList);
                    }
                } else {
                    onStreamDeleted(streamList, roomID);
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
            }

            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
            }
        });
        zegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                // State 0 is a successful publish; every other code goes to onPublishStop. The
                // listener is told in both cases.
                if (stateCode == 0) {
                    onPublishSuccess(streamID);
                } else {
                    onPublishStop(stateCode, streamID);
                }
                if (roomStateListener != null) {
                    roomStateListener.onPublishStateUpdate(stateCode, streamID, streamInfo);
                }
            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                // The engine's aux audio request goes to the activity's own hook.
                return ZegoLiveActivityK1.this.onAuxCallback(dataLen);
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {
            }
        });
        zegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // State 0 is a successful play; any other code stops that stream.
                if (stateCode == 0) {
                    onPlaySuccess(streamID);
                } else {
                    onPlayStop(stateCode, streamID);
                }
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomID) {
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                onVideoSizeChanged(streamID, width, height);
            }
        });
        zegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] listUser, int updateType) {
                ZegoLiveActivityK1.this.onUserUpdate(listUser, updateType);
                if (roomStateListener != null) {
                    roomStateListener.onUserUpdate(listUser, updateType);
                }
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] listMsg) {
                // Room and big-room messages go straight to the fragment, not through the room
                // state listener.
                if (roomFragment != null) {
                    roomFragment.onRecvRoomMessage(roomID, listMsg);
                }
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int onlineCount) {
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] listMsg) {
                if (roomFragment != null) {
                    roomFragment.onRecvBigRoomMessage(roomID, listMsg);
                }
            }
        });
        // Set only after all four engine callbacks are installed.
        mInit = true;
    }

    @Override
    protected void onAudioLinkStopped() {
        // An empty id means no voice link, which is what toggleAnchorLink tests.
        audioLinkStreamId = "";
        refreshLiveState();
    }

    @Override
    protected void attachViewLive(ViewLive viewLive, String streamId) {
        viewLive.setStreamID(streamId);
        viewLive.setVisibility(View.VISIBLE);
    }

    // Leaving the room screen leaves the live room.
    @Override
    protected void onDestroy() {
        // The IM listener is removed and the in-room flag cleared before the engine logs out, so
        // nothing from this room is handled after the screen goes.
        TIMManager.getInstance().removeMessageListener(micAnswers);
        LiveConstants.isInLiveRoom = false;
        if (zegoLiveRoom != null) {
            zegoLiveRoom.logoutRoom();
        }
        // Unregisters only if this activity was registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // 登录房间: the matchmaker as the room's anchor, everyone else as its audience
    public void loginRoom(final String roomId, RoomStateListener listener) {
        // Each login replaces the room id and listener, so after a room switch the callbacks feed
        // the newest listener.
        this.roomId = roomId;
        roomStateListener = listener;
        int role = LiveConstants.isMatchmaker ? ZegoConstants.RoomRole.Anchor : ZegoConstants.RoomRole.Audience;
        zegoLiveRoom.loginRoom(roomId, role, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
                if (errorCode == 0) {
                    // A viewer counts as live once logged in; the matchmaker's liveStarted is not
                    // changed here.
                    if (!LiveConstants.isMatchmaker) {
                        liveStarted = true;
                    }
                    // Streams already in the room at login go through onStreamAdded, just like
                    // streams added later.
                    if (streamList != null && streamList.length > 0) {
                        onStreamAdded(streamList, roomId);
                    }
                    if (roomStateListener != null) {
                        roomStateListener.onJoinRoomSuccess(0, streamList);
                    }
                } else if (roomStateListener != null) {
                    roomStateListener.onJoinRoomFailed(errorCode, streamList);
                }
                // Swiping is refreshed after every login, successful or failed.
                refreshLiveState();
            }
        });
    }

    public void reconnectLive(boolean showTip) {
        // Logs in again to the saved room with the saved listener.
        loginRoom(roomId, roomStateListener);
    }

    public void bindRoomFragment(RoomFragmentK1 fragment) {
        roomFragment = fragment;
    }

    public boolean isMicBusy() {
        // True while either seat is taken.
        return userOnMic || girlOnMic;
    }

    // The room list grew: the pager shows the new rooms.
    public void refreshLiveList() {
        if (pagerAdapter != null) {
            // The adapter exists only after onRoomReady; before that the call does nothing.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void refreshRoom(boolean reloadList) {
        if (reloadList) {
            refreshLiveList();
        }
        // The fragment is refreshed whether or not the list was reloaded.
        roomFragment.refreshRoom();
    }

    // The mic states of the matchmaker, the male and the female seat: "1" is muted.
    public void setMicStatus(String micStatus, String manMicStatus, String womanMicStatus) {
        // Only the exact string "1" mutes; any other value, including null, unmutes. For example,
        // ("1", "0", null) mutes only the matchmaker.
        setMatchmakerMicTag("1".equals(micStatus));
        setUserMicTag("1".equals(manMicStatus));
        setGirlMicTag("1".equals(womanMicStatus));
    }

    // The matchmaker's room that was live ends on the server too.
    public void stopLive() {
        // Only a matchmaker whose room was live and has an id ends it on the server. Local streams
        // stop in every case, even while that request is pending or if it fails.
        if (LiveConstants.isMatchmaker && liveStarted && !TextUtils.isEmpty(roomId)) {
            BlindDateHttpApi.getInstance().endLive(roomId, new HttpCallback<BlindDateEndBean>() {
                @Override
                public void onSuccess(BlindDateEndBean result) {
                }

                @Override
                public void onFail(int code, String message) {
                    ToastUtil.show(message);
                }
            });
        }
        stopAllStream();
        stopPublish();
        publishStarted = false;
        liveStarted = false;
    }

    // A viewer's tap on the mic, with the camera and microphone allowed: the application to the
    // anchor, or its withdrawal while it waits.
    @Override
    public void startGuestLive() {
        if (roomFragment.isMicAgreed()) {
            startLink();
        } else {
            roomFragment.toggleMicMode();
        }
    }

    // The anchor agreed: the link starts on the server, then this device publishes into its seat.
    private void startLink() {
        // Sex "2" takes the female seat, any other value the male seat. With roomId "88" and
        // userId "1001", the stream id is the seat's tag followed by "_88_1001".
        final boolean girl = "2".equals(UserPrefs.getSex());
        final String userId = UserPrefs.getUserid();
        final String streamId = (girl ? girlStreamTag : userStreamTag) + "_" + roomId + "_" + userId;
        BlindDateHttpApi.getInstance().startBlindDate(roomId, roomFragment.getAnchorId(), streamId, girl ? "2" : "1",
                new HttpCallback<StartBlindDateBean>() {
                    @Override
                    public void onSuccess(StartBlindDateBean result) {
                        // A reply that arrives after the screen began finishing starts nothing.
                        if (isFinishing()) {
                            return;
                        }
                        // The link clock restarts at zero for the new link.
                        LiveConstants.linkStartTime = System.currentTimeMillis();
                        LiveConstants.linkDuration = 0L;
                        if (girl) {
                            girlOnMic = true;
                            girlMicId = userId;
                            girlStreamId = streamId;
                            // The female seat publishes with no price or time limit; only the male
                            // seat's link is priced and timed.
                            startGuestPublish(streamId, girlView, 0);
                        } else {
                            userOnMic = true;
                            userMicId = userId;
                            userStreamId = streamId;
                            // the paid link: the price that the join's answer gave, the time that the start's gives
                            linkPrice = roomFragment.getLuckTimes();
                            // The server's link time becomes the remaining time on the mic.
                            micRemainTime = result.getData().getLink_time();
                            startGuestPublish(streamId, userView, 0);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.show(message);
                    }
                });
    }

    private final TIMMessageListener micAnswers = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> messages) {
            for (TIMMessage message : messages) {
                // Every custom element of every message is read as UTF-8 text; other element kinds
                // are skipped.
                for (int i = 0; i < message.getElementCount(); i++) {
                    if (message.getElement(i) instanceof TIMCustomElem) {
                        onMicAnswer(new String(((TIMCustomElem) message.getElement(i)).getData(), Charset.forName("UTF-8")));
                    }
                }
            }
            return false;
        }
    };

    // An anchor's "agree_on_mic" (LiveUtils.sendAgreeOnMic) becomes the room's "be_agree_mic"
    private void onMicAnswer(String json) {
        try {
            ReceiveOnMicIMBean bean = new Gson().fromJson(json, ReceiveOnMicIMBean.class);
            // Only "agree_on_mic" answers are passed on; other JSON is ignored, and JSON that
            // fails to parse is caught and printed.
            if (bean != null && "agree_on_mic".equals(bean.getExt())) {
                // True only when the answer's room id equals the current room; an empty roomId
                // always gives false.
                bean.setInRequestRoom(!TextUtils.isEmpty(roomId) && roomId.equals(bean.getRoom_id()));
                ActionEvent event = new ActionEvent("be_agree_mic", json);
                event.setReceiveBean(bean);
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The guest's time on the mic is over: the guest leaves the seat.
    public void onMicTimeout() {
        // The male seat is checked first, so if both flags were set only the male link ends.
        if (userOnMic) {
            endLink(TYPE_USER, true);
        } else if (girlOnMic) {
            endLink(TYPE_GIRL, true);
        }
    }

    // 语音连麦: ends the running voice link with the anchor, or plays the anchor's link stream.
    public void toggleAnchorLink() {
        // A non-empty id means a voice link is playing, so the tap stops it. Otherwise the id is
        // the tag plus "_" plus roomId, and nothing starts without a room.
        if (!TextUtils.isEmpty(audioLinkStreamId)) {
            stopAudioPlay(audioLinkStreamId);
            onAudioLinkStopped();
        } else if (!TextUtils.isEmpty(roomId)) {
            audioLinkStreamId = audioLinkTag + "_" + roomId;
            startAudioPlay(audioLinkStreamId);
        }
    }
}
