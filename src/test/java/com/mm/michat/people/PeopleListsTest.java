/*
 * Tests the follow, friend, visitor and footprint lists and the picture preview, each opened
 * through its navigator from a bare launching activity and then built from the started intent by
 * open. Each test logs in as the user its fixture needs, and some adjust the server state first.
 * Assertions compare the rows an adapter holds with server state, and some then change that state
 * by tapping and read the server again. rows and followText are shared readers: one casts a list's
 * adapter, the other reads a bound row's follow label.
 */
package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.withText;
import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.FriendListActivity;
import com.mm.michat.home.ui.fragment.FollowerFragment;
import com.mm.michat.home.ui.fragment.TalkFriendFragment;
import com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity;
import com.mm.michat.personal.ui.activity.MineFootMarkActivity;
import com.mm.michat.personal.ui.activity.MyAccessActivity;
import com.mm.michat.personal.widget.SwipeMenuLayout;
import com.mm.michat.zego.model.AllMineMountsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import server.BackendServer;
import unnamed.DataItem;
import unnamed.FootMarkAdapter;
import unnamed.PageNavigator;
import unnamed.RecyclerArrayAdapter;
import unnamed.TrendNavigator;

/** The follow and friend lists, visitors, footprints and the picture preview, opened as the navigators open them. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {
    private BackendServer server;
    /**
     * Created fresh in setUp; every navigator call launches from it.
     */
    private Activity from;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<DataItem> rows(android.support.v7.widget.RecyclerView list) {
        return (RecyclerArrayAdapter<DataItem>) list.getAdapter();
    }

    private static String followText(FollowerFragment list, int row) {
        // Reads the follow label of a bound row; an unbound position gives a null holder and the
        // call throws.
        return ((TextView) list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_follow)).getText().toString();
    }

    @Test
    public void followListShowsTheServersFollowsAndAnUnfollowRemovesOne() throws Exception {
        AppTestSupport.login("10001");
        // Removing 10001 from 10004's follows makes that follow one-way, so the second row's label
        // differs from the first.
        server.state().user("10004").getAsJsonArray("follows").remove(new JsonPrimitive("10001"));
        // With index 1 the screen's first fragment is the follow list, which the cast below
        // requires.
        TrendNavigator.openFriendList(from, 1);
        FriendListActivity screen = open(from, FriendListActivity.class);
        FollowerFragment list = (FollowerFragment) screen.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitFor(() -> rows(list.recyclerView.getRecyclerView()).getCount() == 2);
        assertEquals("10002", rows(list.recyclerView.getRecyclerView()).getItem(0).userid);
        // 10002 follows back, 10004 no longer does
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("互相关注", followText(list, 0));
        assertEquals("关注", followText(list, 1));

        // Tapping the follow control of row 0 asks for confirmation in a dialog, which is
        // confirmed by its button text.
        list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_follow).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确认").performClick();
        // The toast marks that the server answered; only then is its state read.
        AppTestSupport.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The unfollow removed 10002, leaving 10004 as the one follow.
        assertEquals(1, server.state().user("10001").getAsJsonArray("follows").size());
        assertEquals("10004", server.state().user("10001").getAsJsonArray("follows").get(0).getAsString());

        // Refreshing reloads from the server, which now returns one follow.
        list.onRefresh();
        AppTestSupport.waitFor(() -> rows(list.recyclerView.getRecyclerView()).getCount() == 1);
        assertEquals("10004", rows(list.recyclerView.getRecyclerView()).getItem(0).userid);

        // more follows than a page: scrolling to the end brings the next page
        for (int i = 0; i < 11; i++) {
            // Each pass copies user 10003 under a new id from 20000 to 20010 and follows it, so
            // with 10004 there are twelve follows.
            JsonObject u = server.state().user("10003").deepCopy();
            u.addProperty("userid", String.valueOf(20000 + i));
            server.state().users.add(u);
            server.state().user("10001").getAsJsonArray("follows").add(String.valueOf(20000 + i));
        }
        list.onRefresh();
        // A refresh shows ten of the twelve rows, the first page.
        AppTestSupport.waitFor(() -> rows(list.recyclerView.getRecyclerView()).getCount() == 10);
        // Letting the list lay out before scrolling gives scrollBy rows to move past.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling well past the end is what asks for the next page.
        list.recyclerView.getRecyclerView().scrollBy(0, 5000);
        // The second page adds the last two; row 11 is 20010, the last one followed.
        AppTestSupport.waitFor(() -> rows(list.recyclerView.getRecyclerView()).getCount() == 12);
        assertEquals("20010", rows(list.recyclerView.getRecyclerView()).getItem(11).userid);
    }

    @Test
    public void friendsTabListsTheServersFriends() throws Exception {
        AppTestSupport.login("10001");
        // Index 0 selects the friend list as the screen's first fragment.
        TrendNavigator.openFriendList(from, 0);
        FriendListActivity screen = open(from, FriendListActivity.class);
        TalkFriendFragment list = (TalkFriendFragment) screen.getSupportFragmentManager().getFragments().get(0);
        android.support.v7.widget.RecyclerView recycler = list.recyclerView.getRecyclerView();
        AppTestSupport.waitFor(() -> rows(recycler).getCount() == 2);
        assertEquals("10002", rows(recycler).getItem(0).userid);
    }

    @Test
    public void visitorsListTheServersVisitsNewestFirst() throws Exception {
        AppTestSupport.login("10001");
        // Making the viewer a VIP is what hides the offer layout and its teaser avatars checked
        // below.
        server.state().user("10001").addProperty("vip", "1");
        PageNavigator.openVisitorRecord(from);
        MyAccessActivity screen = open(from, MyAccessActivity.class);
        // Two visits, the newer first: 10006, then 10002.
        AppTestSupport.waitFor(() -> rows(screen.easyrecyclerview.getRecyclerView()).getCount() == 2);
        assertEquals("10006", rows(screen.easyrecyclerview.getRecyclerView()).getItem(0).userid);
        assertEquals("10002", rows(screen.easyrecyclerview.getRecyclerView()).getItem(1).userid);
        // each row tells the visit's date
        AppTestSupport.waitFor(() -> screen.easyrecyclerview.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        TextView date = screen.easyrecyclerview.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date);
        // isShown also requires every ancestor to be visible, so the date must actually be on
        // screen.
        assertTrue(date.isShown() && date.getText().length() > 0);
        assertFalse(screen.layoutOpenvip.isShown());
        // the teaser avatars are in the non-VIP block, hidden with it
        assertFalse(screen.iv_1.isShown());
    }

    @Test
    public void footprintsListWhomTheUserVisited() throws Exception {
        // Logged in as 10006, whose one footprint is the visit to the user listed below.
        AppTestSupport.login("10006");
        PageNavigator.openVisitRecord(from);
        MineFootMarkActivity screen = open(from, MineFootMarkActivity.class);
        FootMarkAdapter adapter = (FootMarkAdapter) screen.recycler_view.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("李明", ((AllMineMountsEntity) adapter.getData().get(0)).name);
        // the row is the swipe row that a delete closes
        AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);
        assertTrue(screen.recycler_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout) instanceof SwipeMenuLayout);
        // its delete button removes the footprint
        screen.recycler_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        AppTestSupport.waitFor(() -> adapter.getItemCount() == 0);
        // Deleting a footprint removes the visit from the visited user's visitors on the server:
        // 10006 is gone while 10002 stays, and on failure the JSON is printed.
        String visitors = server.state().user("10001").get("visitors").toString();
        assertTrue(visitors, visitors.contains("10002") && !visitors.contains("10006"));
    }

    @Test
    public void previewOpensAtTheGivenPicture() {
        // Three pictures, opened at index 1.
        PageNavigator.openImagePreview(from, Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"), 1);
        HeadPhoPreviewActivity screen = open(from, HeadPhoPreviewActivity.class);
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(3, screen.viewPager.getAdapter().getCount());
        // The counter shows a one-based position: index 1 of three reads "2/3".
        assertEquals("2/3", screen.tvPager.getText().toString());
    }
}
