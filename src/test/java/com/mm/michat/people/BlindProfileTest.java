package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mm.michat.AppTestSupport;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;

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
        // it draws, with its "playing" bars
        AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);

        screen.rb_attention.performClick();
        AppTestSupport.waitFor(() -> server.state().user("10001").getAsJsonArray("follows").toString().contains("10003"));
    }
}
