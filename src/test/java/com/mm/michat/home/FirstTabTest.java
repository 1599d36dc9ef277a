/*
 * Checks the home screen's first tab, whose MainFragment holds a pager with a RecommendFragment on
 * its first page listing people from the local backend. The helpers firstTab, page and rows are
 * shared with LauncherTest. frames() advances the main looper so layout runs, and at() reads
 * window positions for layout comparisons. Each test starts its own server and logs in as 10001,
 * and tearDown stops the backend through TestBackend. The tests cover paging, search-filter chips,
 * row taps, and the error and empty states.
 */
package com.mm.michat.home;

import static com.mm.michat.AppTestSupport.click;
import static com.mm.michat.home.LauncherTest.firstTab;
import static com.mm.michat.home.LauncherTest.page;
import static com.mm.michat.home.LauncherTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.fragment.MainFragment;
import com.mm.michat.home.ui.fragment.RecommendFragment;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import server.BackendServer;
import server.TestBackend;
import unnamed.SearchFilter;

/** Home tab "first": the people list from the server, its paging, its rows and its empty/error states. */
@RunWith(RobolectricTestRunner.class)
public class FirstTabTest {

    @After
    public void tearDown() {
        // Stops through TestBackend, not through a field, because the tests keep their server in a
        // local variable or do not keep it.
        TestBackend.stop();
    }

    /** Lets the list lay out (a frame or two). */
    static void frames() {
        // Advances the main looper's clock by 100 ms and runs whatever comes due in that time,
        // such as posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int[] at(View view) {
        // Holds the x and y of the view's top-left corner in its window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void listsServerUsersAndLoadsSecondPageOnScroll() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        // Adds twelve users with ids 20000 to 20011 and nicknames numbered 0 to 11, so the list
        // has a second page to load.
        for (int i = 0; i < 12; i++) {
            // deepCopy makes each added user a separate object. Editing one shared object would
            // change 10004's record and every entry added.
            JsonObject u = server.state().user("10004").deepCopy();
            u.addProperty("userid", String.valueOf(20000 + i));
            u.addProperty("nickname", "女士" + i);
            server.state().users.add(u);
        }
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecommendFragment list = page(firstTab(home), 0);
        // The first page holds 10 rows. Scrolling by 5000 px reaches the end and loads the next
        // page, bringing the total to 15 with the last added user last.
        assertEquals(10, rows(list).size());
        assertEquals("王芳", rows(list).get(0).nickname);

        frames();
        RecyclerView recycler = list.recyclerView.getRecyclerView();
        recycler.scrollBy(0, 5000);
        frames();
        AppTestSupport.waitFor(() -> rows(list).size() == 15);
        assertEquals("女士11", rows(list).get(14).nickname);
    }

    @Test
    public void searchFilterChipNarrowsTheListAndRemovingItRestoresIt() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final MainFragment main = firstTab(home);
        final RecommendFragment list = page(main, 0);
        // what the search screen posts when the user searches by age and area
        EventBus.getDefault().post(new SearchFilter("", "18|60", "上海", null, null));
        AppTestSupport.waitFor(() -> rows(list).size() == 1);
        assertEquals("刘静", rows(list).get(0).nickname);
        frames();
        // the chips stand side by side in the row, each with its remove control after its text
        View ageChip = main.search_recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View chip = main.search_recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上海", ((TextView) chip.findViewById(R.id.tv_mark)).getText().toString());
        assertTrue(ageChip.getRight() <= chip.getLeft() && chip.getRight() <= main.search_recyclerView.getWidth());
        assertTrue(chip.findViewById(R.id.tv_mark).getRight() <= chip.findViewById(R.id.iv_mark).getLeft());

        // Removing the area chip reloads the list to 3 rows. The two-second idle then lets the
        // last chip's removal go through, which hides the chip row.
        click(chip.findViewById(R.id.iv_mark));
        AppTestSupport.waitFor(() -> rows(list).size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the chip's fast-tap guard
        click(main.search_recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_mark));
        assertEquals(View.GONE, main.search_recyclerView.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowOpensProfileAndGreetingOpensChat() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainFragment main = firstTab(home);
        RecommendFragment list = page(main, 0);
        frames();
        RecyclerView recycler = list.recyclerView.getRecyclerView();
        // 王芳 (10002) is live: no greeting; 刘静 (10004) is not
        View live = recycler.findViewHolderForAdapterPosition(0).itemView;
        View idle = recycler.findViewHolderForAdapterPosition(1).itemView;
        // two cells side by side, each with its picture above the name; the header's last tab ends before 排行
        assertTrue(live.getRight() <= idle.getLeft() && live.getTop() == idle.getTop());
        // The picture's bottom, in window coordinates, must not pass the top of the name.
        View head = live.findViewById(R.id.iv_head);
        assertTrue(at(head)[1] + head.getHeight() <= at(live.findViewById(R.id.tv_nichen))[1]);
        // The last title is found through the navigator at the pager's last index. Its right end
        // is its parent's window x plus its right within the parent, compared with the rank icon's
        // left.
        View lastTab = (View) ((CommonNavigator) main.mainMagicIndicator.getNavigator()).getPagerTitleView(main.viewPager.getAdapter().getCount() - 1);
        assertTrue(at((View) lastTab.getParent())[0] + lastTab.getRight() <= at(main.iv_toprank)[0]); // the titles are scaled: their box
        assertEquals("直播中", ((TextView) live.findViewById(R.id.tv_dating)).getText().toString());
        assertEquals(View.GONE, live.findViewById(R.id.iv_say_hi).getVisibility());
        assertEquals(View.VISIBLE, idle.findViewById(R.id.iv_say_hi).getVisibility());

        // Tapping the live row opens the profile screen for 10002. The greeting on the other row
        // opens the chat with 10004.
        click(live.findViewById(R.id.ll_item_layout));
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals("com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userid"));

        click(idle.findViewById(R.id.iv_say_hi));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("com.mm.michat.chat.ui.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("10004", chat.getStringExtra("userid"));
    }

    @Test
    public void emptyListAndFailedLoadShowTheirStates() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        // A first home screen is started and torn down while the server is up, so the system
        // parameters are stored before the server goes down.
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        firstTab(first.get());
        first.pause().stop().destroy();

        // the server down: the tabs come from the stored system parameters, the list fails
        server.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the tab's fragment is attached under its tag before reading its first page.
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        final RecommendFragment list = page((MainFragment) home.getSupportFragmentManager().findFragmentByTag("first"), 0);
        // The failed load must show the error view and the network-failure toast.
        AppTestSupport.waitFor(() -> list.recyclerView != null && list.recyclerView.getErrorView().getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败，请检查您的网络", ShadowToast.getTextOfLatestToast());

        // back up with nobody to show: the reload shows the empty state
        server = AppTestSupport.startServer();
        // Walks backwards so removals don't shift the indices still to be visited. Every user with
        // sex 2 is removed, leaving nobody for the list.
        for (int i = server.state().users.size() - 1; i >= 0; i--) {
            if ("2".equals(server.state().users.get(i).getAsJsonObject().get("sex").getAsString())) {
                server.state().users.remove(i);
            }
        }
        // The reload button inside the error view fetches again. With no one to show, the empty
        // view appears with its text and no rows are kept.
        click(list.recyclerView.getErrorView().findViewById(R.id.rb_reloading));
        AppTestSupport.waitFor(() -> list.recyclerView.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("还没有人哦，请下拉刷新~",
                ((TextView) list.recyclerView.getEmptyView().findViewById(R.id.tv_empty)).getText().toString());
        assertTrue(rows(list).isEmpty());
    }
}
