package com.mm.michat.people;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.AppTestSupport;
import com.mm.michat.home.ui.activity.FriendListActivity;
import com.mm.michat.home.ui.fragment.TalkFriendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import unnamed.TrendNavigator;

@RunWith(RobolectricTestRunner.class)
public class TmpFriendsTest {
    @Test
    public void friends() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openFriendList(from, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        TalkFriendFragment list = (TalkFriendFragment) screen.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.settle();
        System.out.println("DBG friends=" + list.recyclerView.getRecyclerView().getAdapter().getItemCount());
        server.stop();
    }
}
