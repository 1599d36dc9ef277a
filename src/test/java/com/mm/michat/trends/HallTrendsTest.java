package com.mm.michat.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.fragment.HallFragment;
import com.mm.michat.home.ui.fragment.TrendsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The hall tab's trend feeds, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HallTrendsTest {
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

    private HallFragment openHall() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        home.findViewById(R.id.home_tab_trends).performClick();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trends") != null);
        return (HallFragment) home.getSupportFragmentManager().findFragmentByTag("trends");
    }

    @Test
    public void feedShowsServersTrends() throws Exception {
        HallFragment hall = openHall();
        AppTestSupport.settle();
        for (Fragment f : hall.getChildFragmentManager().getFragments()) {
            System.out.println("CHILD " + f);
        }
        System.out.println("PAGER " + hall.viewPager.getCurrentItem() + " of " + hall.viewPager.getAdapter().getCount());
    }
}
