package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;
import com.mm.michat.home.ui.activity.HonorListActivity;
import com.mm.michat.home.ui.fragment.HonorsDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;
import unnamed.TrendNavigator;

/** The blind-date profile of another user, opened as the lists open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlindProfileTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BlinddatePersonalInfoFragment infoTab(MyselfUserInfoforXianqinActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlinddatePersonalInfoFragment && f.isAdded()) {
                return (BlinddatePersonalInfoFragment) f;
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheUsersInfoTabAndAFollowReachesTheServer() throws Exception {
        JsonObject received = new JsonObject();
        received.addProperty("2", 3);
        server.state().user("10003").add("gifts_received", received);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openUserInfo(from, "10003");
        MyselfUserInfoforXianqinActivity screen = open(from, MyselfUserInfoforXianqinActivity.class);
        AppTestSupport.waitFor(() -> server.state().user("10003").getAsJsonArray("visitors").toString().contains("10001"));
        AppTestSupport.settle();
        // the info tab is handed the profile when it is shown again, if it was laid out after the answer came
        screen.viewPager.setCurrentItem(1);
        screen.viewPager.setCurrentItem(0);
        AppTestSupport.waitFor(() -> infoTab(screen) != null && infoTab(screen).tvSign.getText().toString().contains("张伟"));
        assertEquals(0, screen.viewPager.getCurrentItem());
        // it draws, with its "playing" bars: the name row and the title bar are rows, a badge
        // he has not bought stays hidden
        AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);
        assertTrue(screen.rb_attention.getLeft() > screen.tvName.getRight() - 1);
        View more = screen.findViewById(R.id.rl_move); // its tap opens the menu
        assertTrue(more.getLeft() > screen.ivBack.getRight() && more.getHeight() == screen.ivMore.getHeight());
        assertEquals(View.GONE, screen.ivGoldcarmen.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_to_record).getVisibility()); // one's own voice only
        // the gifts that 张伟 received, and the honours of the data file (一心一意, lit by the hearts, is his)
        BlinddatePersonalInfoFragment info = infoTab(screen);
        assertEquals(View.VISIBLE, info.layout_gifts.getVisibility());
        assertEquals("礼物 (1)", info.tv_gift_title.getText().toString());
        assertEquals(1, info.easyrectclerview_gift.getRecyclerView().getAdapter().getItemCount());
        // his age, height and wishes fill the grids, with no copy button beside them
        assertTrue(info.easyrectclerview_info.getRecyclerView().getAdapter().getItemCount() >= 4);
        RecyclerView wishes = info.easyrectclerview_condition.getRecyclerView();
        assertTrue(wishes.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, wishes.getChildAt(0).findViewById(R.id.rb_copy).getVisibility());
        // a gift is a tile, not the whole row, and goes with the container that gifthide hides
        assertTrue(info.easyrectclerview_gift.getRecyclerView().getChildAt(0).getWidth() < 360);
        assertTrue(info.layout_gifts.getHeight() > info.easyrectclerview_gift.getHeight());
        // the complete-profile button goes with the prompt that the tab always hides
        assertEquals(false, info.getView().findViewById(R.id.rb_to_perfect).isShown());
        assertEquals(View.VISIBLE, info.layoutHonors.getVisibility());
        assertEquals("荣誉 (1)", info.tv_honors_title.getText().toString());
        assertEquals(3, info.easyrectclerviewHonors.getRecyclerView().getAdapter().getItemCount());

        screen.rb_attention.performClick();
        AppTestSupport.waitFor(() -> server.state().user("10001").getAsJsonArray("follows").toString().contains("10003"));

        // 王芳's room is live: 去围观直播 enters it
        TrendNavigator.openUserInfo(from, "10002");
        MyselfUserInfoforXianqinActivity anchor = open(from, MyselfUserInfoforXianqinActivity.class);
        AppTestSupport.waitFor(() -> server.state().user("10002").getAsJsonArray("visitors").toString().contains("10001"));
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, anchor.llLive.getVisibility());
        anchor.llLive.performClick();
        Intent room = shadowOf(anchor).getNextStartedActivity();
        assertEquals("com.mm.michat.zego.ui.ZegoLiveActivity", room.getComponent().getClassName());
        assertEquals("5001", room.getStringExtra("room_id"));
    }

    @Test
    public void tappingAnHonourOpensTheUsersHonoursAtThatOne() throws Exception {
        server.state().user("10003").getAsJsonObject("gifts_received").addProperty("2", 1); // lights the second
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openUserInfo(from, "10003");
        MyselfUserInfoforXianqinActivity screen = open(from, MyselfUserInfoforXianqinActivity.class);
        AppTestSupport.settle();
        screen.viewPager.setCurrentItem(1);
        screen.viewPager.setCurrentItem(0);
        AppTestSupport.waitFor(() -> infoTab(screen) != null
                && infoTab(screen).easyrectclerviewHonors.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
        infoTab(screen).easyrectclerviewHonors.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        HonorListActivity honors = open(screen, HonorListActivity.class);
        AppTestSupport.settle();
        assertEquals(1, honors.pager.getCurrentItem());
        HonorsDetailFragment shown = (HonorsDetailFragment) honors.pager.getAdapter().instantiateItem(honors.pager, 1);
        assertEquals("一心一意", shown.tvHonorsname.getText().toString());
        assertEquals("已有1人获得", shown.tv_geted_num.getText().toString());
    }
}
