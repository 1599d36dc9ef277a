package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mm.michat.AppTestSupport;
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

import server.BackendServer;
import unnamed.TrendNavigator;

/** The blind-date profile of another user, opened as the lists open it. */
@RunWith(RobolectricTestRunner.class)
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

        screen.rb_attention.performClick();
        AppTestSupport.waitFor(() -> server.state().user("10001").getAsJsonArray("follows").toString().contains("10003"));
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
