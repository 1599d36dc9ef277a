package com.mm.michat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.R;
import com.mm.michat.collect.activity.BaseLiveActivityK1;
import com.mm.michat.collect.activity.ZegoLiveActivityK1;
import com.mm.michat.collect.bean.ReceiveOnMicIMBean;
import com.mm.michat.collect.dialog.GivingGifDialogK1;
import com.mm.michat.collect.dialog.InviteLoveDialog;
import com.mm.michat.collect.dialog.JoinSingleDialog;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.dialog.LoveRankListDialog;
import com.mm.michat.collect.dialog.RequestLoveListDialog;
import com.mm.michat.collect.dialog.SingleDogTeamDialog;
import com.mm.michat.collect.fragment.RoomFragmentK1;
import com.mm.michat.collect.fragment.SingleSbListFragment;
import com.mm.michat.home.adapter.UserLoveRankViewHolder;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.zego.dialog.WeekStarDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.zego.zegoliveroom.ZegoLiveRoom;

import server.BackendServer;
import unnamed.LiveUtils;
import unnamed.DeepLinkHandler;
import unnamed.LiveStarter;
import unnamed.UserSessionStore;

/** The live blind-date room, entered as the app enters it, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlindDateRoomTest {
    private BackendServer server;
    private final List<ActivityController<ZegoLiveActivityK1>> rooms = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
    }

    // The room's state is kept in statics (the room list, the event bus): each test leaves it clean.
    @After
    public void tearDown() throws Exception {
        for (ActivityController<ZegoLiveActivityK1> opened : rooms) {
            RoomFragmentK1 room = room(opened.get());
            if (room != null && EventBus.getDefault().isRegistered(room)) {
                EventBus.getDefault().unregister(room);
            }
            if (!opened.get().isDestroyed()) {
                opened.pause().stop().destroy();
            }
        }
        LiveConstants.liveList.clear();
        UserSessionStore.setSex(""); // the session caches the sex a test stored
        TIMManager.getInstance().logout(null);
        // the room's click filter remembers clicks by the clock, which starts anew in every test
        java.lang.reflect.Field clicks = unnamed.ClickFilter.class.getDeclaredField("LAST");
        clicks.setAccessible(true);
        ((android.util.SparseArray<?>) clicks.get(null)).clear();
        server.stop();
    }

    private ZegoLiveActivityK1 open(Intent intent) {
        ActivityController<ZegoLiveActivityK1> controller = Robolectric.buildActivity(ZegoLiveActivityK1.class, intent).setup();
        rooms.add(controller);
        return controller.get();
    }

    // Enters room 5001 (anchor 10002) through the deep link that the app's pages carry.
    private ZegoLiveActivityK1 enter() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkHandler.handleUrl("in://go_to_dating?data={\"room_id\":\"5001\",\"anchor\":\"10002\",\"nick_name\":\"王芳\"}", from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ZegoLiveActivityK1.class.getName(), intent.getComponent().getClassName());
        ZegoLiveActivityK1 activity = open(intent);
        AppTestSupport.waitFor(() -> members("5001").contains("10001") && room(activity).chatAdapter.getItemCount() > 0);
        return activity;
    }

    private List<String> members(String roomId) {
        List<String> out = new ArrayList<>();
        server.state().room(roomId).getAsJsonArray("members").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static RoomFragmentK1 room(ZegoLiveActivityK1 activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomFragmentK1) {
                return (RoomFragmentK1) f;
            }
        }
        return null;
    }

    private static List<String> chat(RoomFragmentK1 room) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < room.chatAdapter.getItemCount(); i++) {
            ChatEntity line = (ChatEntity) room.chatAdapter.getItem(i);
            lines.add(line.getMsgContent());
        }
        return lines;
    }

    /** Waits for the anchor's welcome, which comes a few seconds after the join's answer. */
    private static void welcomed(RoomFragmentK1 room) throws Exception {
        AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return chat(room).stream().anyMatch(l -> l.contains("欢迎李明进入房间"));
        });
    }

    @Test
    public void enteringJoinsTheRoomAndShowsTheAnchorAndChat() throws Exception {
        ZegoLiveActivityK1 activity = enter();
        RoomFragmentK1 room = room(activity);
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.txt_host_nickname)).getText().toString());
        assertTrue(!activity.findViewById(R.id.btn_start).isShown()); // the anchor's pre-live page is not a viewer's
        welcomed(room);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_leave_matchmaker).getVisibility()); // the anchor is there
        // the empty woman's seat shows no givers' heads
        View ranks = activity.findViewById(R.id.adoration_rank_girl);
        assertEquals(View.GONE, ranks.findViewById(R.id.rl_first).getVisibility());
        assertEquals(View.GONE, ranks.findViewById(R.id.cir_second).getVisibility());
        assertTrue(chat(room).toString(), chat(room).contains("文明交友，禁止低俗"));
        AppTestSupport.waitFor(() -> activity.adFloatBanner.isShown()); // the server's banner
        fitsTheScreen(activity);
        // what the code shows on an event (the envelopes, their count-downs and receive buttons) starts hidden
        for (int id : new int[]{R.id.rb_count_down_matchmaker, R.id.rb_receive_matchmaker, R.id.rb_count_down_girl,
                R.id.rb_receive_girl, R.id.rb_count_down, R.id.fl_mic_red}) {
            assertTrue(activity.getResources().getResourceEntryName(id), !activity.findViewById(id).isShown());
        }
    }

    // Drawn at 720x1280, the three seats, the man's apply button and mic timer, the chat list (with
    // room for its lines), one input row and the bottom menu all lie on the screen; a banner lies below the seats.
    private static void fitsTheScreen(ZegoLiveActivityK1 activity) {
        AppTestSupport.draw(activity.getWindow().getDecorView(), 720, 1280);
        View list = room(activity).messageList;
        for (View view : new View[]{activity.matchmakerView, activity.userView, activity.girlView, activity.userInviteButton,
                activity.micTimeText, list, activity.send_edit, activity.findViewById(R.id.bottom_menu)}) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " at " + at[1] + "+" + view.getHeight(), view.isShown() && view.getHeight() > 0
                    && at[1] >= 0 && at[1] + view.getHeight() <= 1280 && at[0] + view.getWidth() <= 720);
        }
        assertTrue("chat list " + list.getHeight(), list.getHeight() > 5 * activity.send_edit.getHeight());
        assertTrue(!room(activity).getView().findViewById(R.id.txt_send_msg).isShown() && activity.txt_send_msg.isShown());
        View seats = (View) activity.girlView.getParent().getParent();
        assertTrue(!activity.adFloatBanner.isShown() || at(activity.adFloatBanner)[1] >= at(seats)[1] + seats.getHeight());
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void aSentMessageShowsInTheChatAndAnEmptyOneIsRefused() throws Exception {
        ZegoLiveActivityK1 activity = enter();
        RoomFragmentK1 room = room(activity);
        welcomed(room);
        int before = room.chatAdapter.getItemCount();
        activity.txt_send_msg.performClick();
        AppTestSupport.settle();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, room.chatAdapter.getItemCount());

        activity.send_edit.setText("大家好");
        activity.txt_send_msg.performClick();
        AppTestSupport.waitFor(() -> chat(room).contains("大家好"));
        assertEquals("", activity.send_edit.getText().toString());
    }

    @Test
    public void leavingRemovesMeFromTheServersMembers() throws Exception {
        ZegoLiveActivityK1 activity = enter();
        // the room list loads while the room is shown; leaving empties it, and the rooms' pager still lays out
        AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return LiveConstants.liveList.size() > 1;
        });
        activity.findViewById(R.id.img_live_exit).performClick();
        AppTestSupport.waitFor(() -> !members("5001").contains("10001"));
        assertTrue(activity.isFinishing());
        AppTestSupport.draw(activity.getWindow().getDecorView(), 720, 1280);
    }

    @Test
    public void aGiftSentShowsInTheChatAndTheAnchorsContributionList() throws Exception {
        ZegoLiveActivityK1 activity = enter();
        RoomFragmentK1 room = room(activity);
        ViewGroup menu = activity.findViewById(R.id.ll_base);
        AppTestSupport.waitFor(() -> menu.getChildCount() > 0 && giftsLoaded(room));
        // the first-charge badge shows only to a user offered a first recharge
        assertEquals(View.GONE, menu.getChildAt(0).findViewById(R.id.rb_first).getVisibility());
        menu.getChildAt(0).performClick(); // the bottom menu's gift item
        AppTestSupport.settle();
        GivingGifDialogK1 panel = (GivingGifDialogK1) activity.getSupportFragmentManager().findFragmentByTag("live_gif");
        ListView gifts = (ListView) ((ViewGroup) panel.getView()).getChildAt(1);
        AppTestSupport.waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() > 0);
        gifts.performItemClick(null, 0, 0);
        ((ViewGroup) panel.getView()).getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> roseLines(room) > 0);
        // one gift: one on the server, one line in the chat
        AppTestSupport.settle();
        assertEquals(1, roseLines(room));
        assertEquals(1, server.state().user("10002").getAsJsonObject("gifts_received").get("1").getAsInt());

        activity.findViewById(R.id.adoration_rank_matchmaker).performClick();
        AppTestSupport.settle();
        LoveRankListDialog ranks = (LoveRankListDialog) activity.getSupportFragmentManager().findFragmentByTag("love_rank");
        // one couple: the anchor and the giver
        AppTestSupport.waitFor(() -> ranks.list.getAdapter().getItemCount() == 1 && ranks.list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李明", ((UserLoveRankViewHolder) ranks.list.findViewHolderForAdapterPosition(0)).tvMannickname.getText().toString());

        // the rose came from the bag; a gift beyond it is paid in coins, which nobody is given
        int charm = server.state().user("10002").get("charmvalue").getAsInt();
        sendGift(activity, "爱心");
        AppTestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(charm, server.state().user("10002").get("charmvalue").getAsInt());
        server.state().user("10001").addProperty("money", "10");
        sendGift(activity, "爱心");
        AppTestSupport.waitFor(() -> server.state().user("10002").get("charmvalue").getAsInt() == charm + 10);
        assertEquals("0", server.state().user("10001").get("money").getAsString());
    }

    /** The room's own gift list has come in: the panel opens with the lists the room holds. */
    private static boolean giftsLoaded(RoomFragmentK1 room) throws ReflectiveOperationException {
        java.lang.reflect.Field field = RoomFragmentK1.class.getDeclaredField("giftsInfo");
        field.setAccessible(true);
        GiftsListsInfo gifts = (GiftsListsInfo) field.get(room);
        return gifts != null && gifts.allgifts != null;
    }

    private static void sendGift(ZegoLiveActivityK1 activity, String name) throws Exception {
        LiveUtils.resetClickTime(); // the panel opens once per click interval, on the real clock
        ((ViewGroup) activity.findViewById(R.id.ll_base)).getChildAt(0).performClick();
        AppTestSupport.settle();
        GivingGifDialogK1 panel = (GivingGifDialogK1) activity.getSupportFragmentManager().findFragmentByTag("live_gif");
        ListView gifts = (ListView) ((ViewGroup) panel.getView()).getChildAt(1);
        AppTestSupport.waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() > 0);
        for (int i = 0; i < gifts.getAdapter().getCount(); i++) {
            if (String.valueOf(gifts.getAdapter().getItem(i)).startsWith(name)) {
                gifts.performItemClick(null, i, i);
            }
        }
        ((ViewGroup) panel.getView()).getChildAt(2).performClick();
    }

    private static int roseLines(RoomFragmentK1 room) {
        int lines = 0;
        for (int i = 0; i < room.chatAdapter.getItemCount(); i++) {
            ChatEntity line = (ChatEntity) room.chatAdapter.getItem(i);
            if (line.getGiftdata() != null && "玫瑰".equals(line.getGiftdata().getName())) {
                lines++;
            }
        }
        return lines;
    }

    @Test
    public void anAnchorStartsAndEndsTheRoom() throws Exception {
        // the first start is denied the camera and mic (askable again); granted, a new tap starts the live
        ZegoLiveActivityK1 activity = openPreLive("10004");
        shadowOf(activity.getApplication()).denyPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        AppTestSupport.addOutsideScreen(new Intent("android.content.pm.action.REQUEST_PERMISSIONS") // the system's prompt
                .setPackage(activity.getPackageManager().getPermissionControllerPackageName()), "com.android.permissioncontroller.GrantPermissions");
        activity.findViewById(R.id.btn_start).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Thread.sleep(2000); // past the start button's repeated-tap guard, on the real clock
        activity.findViewById(R.id.btn_start).performClick();
        AppTestSupport.waitFor(() -> liveRoomOf("10004") != null && activity.liveStarted);
        String roomId = liveRoomOf("10004").get("room_id").getAsString();
        fitsTheScreen(activity);

        activity.findViewById(R.id.img_live_exit).performClick();
        TextView confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        confirm.performClick();
        AppTestSupport.waitFor(() -> "0".equals(server.state().room(roomId).get("status").getAsString()));
        assertTrue(activity.isFinishing());
    }

    // The anchor opens its own room's pre-live page from the live page.
    private ZegoLiveActivityK1 openPreLive(String anchor) {
        AppTestSupport.login(anchor);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(from.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        LiveStarter.startDating(from, null, true, "2");
        return open(shadowOf(from).getNextStartedActivity());
    }

    // The anchor picks the room's cover on the pre-live page: the system picker's picture shows as the cover.
    @Test
    public void theAnchorPicksTheRoomsCover() throws Exception {
        ZegoLiveActivityK1 activity = openPreLive("10004");
        Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = AppTestSupport.pickedPicture("7", png.toByteArray());
        activity.findViewById(R.id.img_add_cover).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        ImageView cover = activity.findViewById(R.id.img_cover);
        AppTestSupport.waitFor(() -> cover.getDrawable() != null);
    }

    // The anchor opens its own room from the live page and starts it.
    private ZegoLiveActivityK1 startOwnRoom(String anchor) throws Exception {
        ZegoLiveActivityK1 activity = openPreLive(anchor);
        // the pre-live page, with its start button, is in sight
        View start = activity.findViewById(R.id.btn_start);
        AppTestSupport.draw(activity.getWindow().getDecorView(), 720, 1280);
        assertTrue(start.isShown() && at(start)[1] + start.getHeight() <= 1280);
        // the page in its groups: the public/private choice side by side, the share icons in a row above the start
        int[] wechat = at(activity.findViewById(R.id.iv_share_wechat)), qzone = at(activity.findViewById(R.id.iv_share_qize));
        assertTrue(at(activity.findViewById(R.id.cb_open))[1] == at(activity.findViewById(R.id.cb_private))[1]
                && wechat[1] == qzone[1] && qzone[0] > wechat[0] && at(start)[1] > wechat[1]);
        start.performClick();
        AppTestSupport.waitFor(() -> liveRoomOf(anchor) != null && activity.liveStarted);
        return activity;
    }

    // The anchor opens the room's singles group: the men's page lists its man, whom the anchor invites.
    @Test
    public void theSinglesGroupListsItsMenAndTheAnchorInvitesOne() throws Exception {
        server.state().room("5001").add("group", new com.google.gson.Gson().toJsonTree(new String[]{"10003", "10004"}));
        ZegoLiveActivityK1 activity = startOwnRoom("10002");
        room(activity).getView().findViewById(R.id.rl_single).performClick();
        AppTestSupport.settle();
        SingleDogTeamDialog group = (SingleDogTeamDialog) activity.getSupportFragmentManager().findFragmentByTag("single_dog");
        SingleSbListFragment men = (SingleSbListFragment) group.getChildFragmentManager().getFragments().get(0);
        AppTestSupport.waitFor(() -> men.recycler_view.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, ((unnamed.RecyclerArrayAdapter<?>) men.recycler_view.getRecyclerView().getAdapter()).getCount());
        SingleSbListFragment.LiveOnlineMemberViewHolder row = (SingleSbListFragment.LiveOnlineMemberViewHolder) men.recycler_view.getRecyclerView().findViewHolderForAdapterPosition(0);
        assertEquals("张伟", row.tv_name.getText().toString());
        row.rb_invite.performClick();
        AppTestSupport.waitFor(() -> String.valueOf(server.state().room("5001").get("invites")).contains("10003"));
        AppTestSupport.waitFor(() -> "已邀请".contentEquals(row.tv_count_down.getText()));
        // bound again (the list scrolls or refreshes), the row still shows the invitation
        men.recycler_view.getRecyclerView().getAdapter().notifyDataSetChanged();
        AppTestSupport.settle();
        SingleSbListFragment.LiveOnlineMemberViewHolder again = (SingleSbListFragment.LiveOnlineMemberViewHolder) men.recycler_view.getRecyclerView().findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, again.rb_invite.getVisibility());
        assertEquals("已邀请", again.tv_count_down.getText().toString());
    }

    @Test
    public void aMicApplicationReachesTheAnchorsRequestList() throws Exception {
        ZegoLiveActivityK1 viewer = enter();
        shadowOf(viewer.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        viewer.userInviteButton.performClick();
        // the server records the application before its answer reaches the room's button
        AppTestSupport.waitFor(() -> server.state().room("5001").getAsJsonArray("applies").toString().contains("10001")
                && "取消申请".contentEquals(viewer.onMicTypeText.getText()));
        rooms.get(0).pause().stop().destroy();

        ZegoLiveActivityK1 anchor = startOwnRoom("10002");
        // the anchor's member strip, refreshed by the room's timer five seconds in, counts the viewer
        Thread.sleep(5000);
        AppTestSupport.waitFor(() -> "2".contentEquals(((TextView) anchor.findViewById(R.id.txt_online_user_num)).getText()));
        anchor.requestLoveLayout.performClick();
        AppTestSupport.settle();
        RequestLoveListDialog dialog = (RequestLoveListDialog) anchor.getSupportFragmentManager().findFragmentByTag("request_love");
        AppTestSupport.waitFor(() -> {
            TextView name = findText(dialog.getDialog().getWindow().getDecorView(), "李明");
            return name != null;
        });
    }

    @Test
    public void anAgreedLinkStartsAndEnds() throws Exception {
        ZegoLiveActivityK1 viewer = enter();
        takeTheMic(viewer);

        // the guest ends the link from his seat and stays in the room
        viewer.findViewById(R.id.iv_offline_user).performClick();
        AppTestSupport.settle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "结束").performClick();
        AppTestSupport.waitFor(() -> manOnMic("5001").isEmpty() && !BaseLiveActivityK1.userOnMic);
        assertTrue(members("5001").contains("10001"));
        assertEquals("上麦相亲", viewer.userInviteButton.getText().toString());
    }

    // The man's paid link counts down from the start's link time (300 s); a minute before its end
    // he is offered a renewal at the join's price (10), paid on the server; when it runs out he leaves the seat.
    @Test
    public void aPaidLinkCountsDownOffersItsRenewalAndTimesOut() throws Exception {
        server.state().user("10001").addProperty("money", "25");
        UserSessionStore.saveSex("1");
        ZegoLiveActivityK1 viewer = enter();
        takeTheMic(viewer);
        assertEquals("05:00", viewer.micTimeText.getText().toString());
        countDownTo(viewer, 60);
        OnMicTimeOutDialog renew = (OnMicTimeOutDialog) viewer.getSupportFragmentManager()
                .findFragmentByTag("mic_time_out" + viewer.userView.getStreamID());
        View shown = renew.getDialog().getWindow().getDecorView();
        assertTrue(findText(shown, "连麦剩余时间1分钟，续费10金币可继续连麦") != null);
        findText(shown, "续费").performClick();
        AppTestSupport.waitFor(() -> "15".equals(server.state().user("10001").get("money").getAsString())
                && viewer.micRemainTime > 300);

        countDownTo(viewer, 0);
        AppTestSupport.waitFor(() -> manOnMic("5001").isEmpty() && !BaseLiveActivityK1.userOnMic);
        assertTrue(members("5001").contains("10001"));
    }

    private static void countDownTo(ZegoLiveActivityK1 guest, int seconds) {
        while (guest.micRemainTime > seconds) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    // The viewer applies for the man's mic, the anchor agrees, and the link starts.
    private void takeTheMic(ZegoLiveActivityK1 viewer) throws Exception {
        shadowOf(viewer.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        viewer.userInviteButton.performClick();
        AppTestSupport.waitFor(() -> server.state().room("5001").getAsJsonArray("applies").toString().contains("10001"));

        // the anchor agrees as its request list does: an IM message to the viewer
        AppTestSupport.login("10002");
        TIMManager.getInstance().login("10002", "", null);
        ReceiveOnMicIMBean agree = new ReceiveOnMicIMBean();
        agree.setUserId("10001");
        agree.setRoom_id("5001");
        LiveUtils.sendAgreeOnMicMessage(agree, "10001");
        AppTestSupport.settle();
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001").getLastMsg();
        // the IM service hands it to the viewer
        AppTestSupport.login("10001");
        TIMManager.getInstance().login("10001", "", null);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "10002", sent);
        AppTestSupport.waitFor(() -> "10001".equals(manOnMic("5001")) && BaseLiveActivityK1.userOnMic);
    }

    @Test
    public void anEmoticonPickedIsSentAndADanmakuShowsTheMessage() throws Exception {
        UserSessionStore.setLevel("20"); // danmaku opens from level 17
        ZegoLiveActivityK1 activity = enter();
        RoomFragmentK1 room = room(activity);
        activity.iv_emoticon.performClick();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, activity.rl_emoticon.getVisibility());
        ((ViewGroup) activity.mEmoticonsFuncView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("😀", activity.send_edit.getText().toString());
        activity.txt_send_msg.performClick();
        AppTestSupport.waitFor(() -> chat(room).contains("😀"));

        activity.iv_dan.performClick();
        activity.send_edit.setText("看弹幕");
        activity.txt_send_msg.performClick();
        StringBuilder drawn = new StringBuilder();
        AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            activity.danmakuView.layout(0, 0, 720, 300);
            activity.danmakuView.draw(new Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.append(text);
                }
            });
            return drawn.toString().contains("：看弹幕");
        });
    }

    @Test
    public void theAnchorChangesTheRoomType() throws Exception {
        ZegoLiveActivityK1 activity = startOwnRoom("10004");
        String roomId = liveRoomOf("10004").get("room_id").getAsString();
        assertEquals("1", server.state().room(roomId).get("type").getAsString());
        // the "more" item opens the panel that holds the switch, whose badge names the mode it switches to
        View more = activity.findViewById(R.id.ll_more_menu);
        assertEquals(View.GONE, more.getVisibility());
        ViewGroup menu = activity.findViewById(R.id.ll_base);
        AppTestSupport.waitFor(() -> menu.getChildCount() > 2); // the bottom menu comes from the server
        menu.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        AppTestSupport.draw(activity.getWindow().getDecorView(), 720, 1280);
        TextView label = findText(more, "切换");
        assertTrue(label.getWidth() >= label.getPaint().measureText("切换"));
        View item = label;
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        TextView badge = item.findViewById(R.id.rb_left_top);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("专属", badge.getText().toString());
        item.performClick();
        AppTestSupport.settle();
        android.support.v4.app.DialogFragment confirm = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("center_tips");
        findText(confirm.getDialog().getWindow().getDecorView(), "切换").performClick();
        // the room was started public (type 1): it becomes private
        AppTestSupport.waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.state().room(roomId).get("type").getAsString());
        assertEquals("公开", badge.getText().toString());
    }

    // The invitation (LiveUtils.showInviteLoveIfNeeded, outside a room), then in the room it enters
    // the week-star and join-single dialogs.
    @Test
    public void theInviteWeekStarAndJoinSingleDialogs() throws Exception {
        UserSessionStore.saveSex("1");
        ActivityController<android.support.v7.app.AppCompatActivity> pageController = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup();
        android.support.v7.app.AppCompatActivity page = pageController.get();
        LiveUtils.showInviteLoveIfNeeded();
        AppTestSupport.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("invite_love") != null);
        AppTestSupport.settle();
        View invite = ((InviteLoveDialog) page.getSupportFragmentManager().findFragmentByTag("invite_love")).getDialog().getWindow().getDecorView();
        assertEquals("王芳", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, invite.findViewById(R.id.tv_only_you).getVisibility()); // a public room's invitation
        invite.findViewById(R.id.tv_get_love).performClick();
        ZegoLiveActivityK1 activity = open(shadowOf(page).getNextStartedActivity());
        pageController.pause().stop().destroy();
        AppTestSupport.waitFor(() -> members("5001").contains("10001"));
        AppTestSupport.waitFor(() -> activity.adFloatBanner.getViewPager().getChildCount() > 0);
        activity.adFloatBanner.getViewPager().getChildAt(0).performClick();
        AppTestSupport.settle();
        WeekStarDialog weekStar = (WeekStarDialog) activity.getSupportFragmentManager().findFragmentByTag("week_star");
        assertTrue(weekStar.getDialog().isShowing());
        String url = weekStar.getArguments().getString("web_url");
        assertTrue(url, url.endsWith("/activity/link_reward.php?anchor_id=10002&userid=10001&identity=1"));
        weekStar.dismiss();

        // a man who has not joined the anchor's single group is asked to, a minute after a girl
        // comes on the mic (the server's bachelor_tip_time)
        ZegoLiveRoom girl = new ZegoLiveRoom();
        girl.loginRoom("5001", 2, null);
        girl.startPublishing("blind_girl_10003", "", 0);
        AppTestSupport.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("join_single"));
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        JoinSingleDialog join = (JoinSingleDialog) activity.getSupportFragmentManager().findFragmentByTag("join_single");
        assertTrue(join.getDialog().isShowing());
        // the join variant: its button, and no gift row nor empty height tag
        View asked = join.getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, asked.findViewById(R.id.rb_join).getVisibility());
        assertEquals(View.GONE, asked.findViewById(R.id.ll_make_love).getVisibility());
        assertEquals(View.GONE, asked.findViewById(R.id.rb_height).getVisibility());
        // the head opens the anchor's profile
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        asked.findViewById(R.id.cir_head).performClick();
        assertEquals("10002", shadowOf(activity).getNextStartedActivity().getStringExtra("userid"));
        girl.logoutRoom();
    }

    // who holds the man's seat of the room on the server ("" when nobody)
    private String manOnMic(String roomId) {
        JsonObject room = server.state().room(roomId);
        return room.has("mics") ? room.getAsJsonObject("mics").get("man").getAsString() : "";
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject liveRoomOf(String anchor) {
        for (JsonElement e : server.state().rooms) {
            JsonObject r = e.getAsJsonObject();
            if (anchor.equals(r.get("anchor").getAsString()) && r.has("status") && "1".equals(r.get("status").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
