/*
 * Exercises the home screen's live tab. liveTab switches to the tab, checks that the pager opened
 * on page 1, moves it to the dating page at index 0 and waits for rows, so both tests start from a
 * loaded dating list. One test adds a menu entry to the server's sysparam before login, then
 * checks the page count, the search and square buttons, and the add button for an uncertified user
 * and for a certified matchmaker. The other test drives the area and age pickers through pick and
 * checks both the narrowed list and the age range saved on the server.
 */
package com.mm.michat.home;

import static com.mm.michat.AppTestSupport.wheels;
import static com.mm.michat.AppTestSupport.click;
import static com.mm.michat.home.LauncherTest.rows;
import static com.mm.michat.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.dialog.LiveAndTrendDialog;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import com.mm.michat.home.ui.fragment.RecommendFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestBackend;

/** The live tab: a page per live menu entry, its buttons, and the dating page's area and age filters. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @After
    public void tearDown() {
        // Runs after every test, including one that failed, so the backend is always stopped.
        TestBackend.stop();
    }

    static LiveVideoListFragment liveTab(final HomeActivity home) throws Exception {
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        click(home.findViewById(R.id.home_tab_live));
        // Called between the tab click and the lookup so the switch has taken effect before the
        // fragment is found by its "live" tag.
        FirstTabTest.frames();
        final LiveVideoListFragment live = (LiveVideoListFragment) home.getSupportFragmentManager().findFragmentByTag("live");
        // the menu's default page is the second (config.default_dating_select); the dating page is the first
        assertEquals(1, live.viewPager.getCurrentItem());
        // Moving to page 0 and then waiting for its rows means callers always receive a dating
        // page that is already loaded.
        live.viewPager.setCurrentItem(0);
        FirstTabTest.frames();
        AppTestSupport.waitFor(() -> rows(dating(live)).size() > 0);
        return live;
    }

    static RecommendFragment dating(LiveVideoListFragment live) {
        // Index 0 is the dating page; the casts fail with ClassCastException if the adapter or the
        // page is of another type.
        return (RecommendFragment) ((FragmentPagerAdapter) live.viewPager.getAdapter()).getItem(0);
    }

    private static List<String> names(RecommendFragment page) {
        // Keeps nicknames in list order, so tests can check both the count and which user comes
        // first.
        List<String> names = new ArrayList<>();
        for (UserlistInfo u : rows(page)) {
            names.add(u.nickname);
        }
        return names;
    }

    /** Opens a picker with the button, turns its wheels to the items given and confirms. */
    private static void pick(View button, String... items) {
        click(button);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel i is turned to items[i], so this relies on wheels returning the picker's
        // WheelViews in on-screen order.
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<WheelView>());
        for (int i = 0; i < items.length; i++) {
            // indexOf gives -1 when the item text is not on that wheel, and the value is passed on
            // unchecked.
            wheels.get(i).setSelectedIndex(wheels.get(i).getItems().indexOf(items[i]));
        }
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void liveTabShowsAPagePerMenuEntryAndItsButtons() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        // The menu array is changed in place in the server state before login, so the added hot
        // entry is part of the menu the app loads.
        JsonArray menu = server.state().sysparam.getAsJsonArray("new_livemenu");
        JsonObject hot = new JsonObject();
        hot.addProperty("key", "hot");
        hot.addProperty("title", "热门");
        hot.addProperty("type", "hot");
        menu.add(hot);
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveVideoListFragment live = liveTab(home);
        assertTrue(home.findViewById(R.id.home_tab_live).isSelected());
        // The page count of 3 includes the added hot entry.
        assertEquals(3, live.viewPager.getAdapter().getCount());
        // Before any filter, the dating page lists three users; this is the same count that the
        // area picker's 不限 choice restores in the filter test.
        assertEquals(3, names(dating(live)).size());

        click(live.ivSearch);
        // getNextStartedActivity removes each started intent in turn, so each check reads the
        // activity started by its own click.
        assertEquals("com.mm.michat.home.ui.activity.SearchActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(live.iv_blind_square);
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("MarriageSquareActivity"));

        // with a live page the add button offers live or dating; dating needs the matchmaker check
        click(live.iv_addtrends);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof LiveAndTrendDialog);
        // ll_right is the dating choice; for user 10001 it leads to the certification prompt
        // rather than to a room.
        click(choice.findViewById(R.id.ll_right));
        // The prompt opens after the choice dialog, so the test waits until a different dialog has
        // become the latest before reading its text.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != choice);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "根据国家相关法规，开启相亲需要认证审核，是否去认证?"));

        // a certified matchmaker (王芳) starts her blind-date room
        AppTestSupport.login("10002");
        HomeActivity matchmaker = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LiveVideoListFragment live2 = liveTab(matchmaker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the repeated-tap filter
        click(live2.iv_addtrends);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));
        // Each poll removes one started intent, so any earlier intents are thrown away until the
        // room activity appears.
        AppTestSupport.waitFor(() -> {
            Intent room = shadowOf(matchmaker).getNextStartedActivity();
            return room != null && room.getComponent().getClassName().endsWith("ZegoLiveActivityK1");
        });
    }

    @Test
    public void areaAndAgeFiltersNarrowTheDatingList() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        AppTestSupport.login("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecommendFragment page = dating(liveTab(home));
        assertEquals(View.VISIBLE, page.ll_condition.getVisibility());

        // Picking a single city narrows the list to the one user there, and the button shows the
        // city's name.
        pick(page.rb_area, "上海");
        AppTestSupport.waitFor(() -> names(page).size() == 1);
        assertEquals("刘静", names(page).get(0));
        assertEquals("上海", page.rb_area.getText().toString());

        // a province takes in the users of its cities (广州 is in 广东)
        pick(page.rb_area, "广东");
        AppTestSupport.waitFor(() -> names(page).size() == 1 && "赵雪".equals(names(page).get(0)));

        // 不限 lifts the area filter: all three users come back, and the button reads 全部 instead of
        // the picked text.
        pick(page.rb_area, "不限");
        AppTestSupport.waitFor(() -> names(page).size() == 3);
        assertEquals("全部", page.rb_area.getText().toString());

        // no lower bound, at most 29
        pick(page.rb_age, "不限", "29");
        // The two wheels give the lower and upper bounds; with the lower one at 不限, the label
        // shows only the upper bound followed by 周岁以下.
        assertEquals("29周岁以下", page.rb_age.getText().toString());
        AppTestSupport.waitFor(() -> names(page).size() == 1);
        assertEquals("刘静", names(page).get(0));
        // settle lets the save finish; the server stores the range as lower,upper with -1 for an
        // open lower bound, so 不限 to 29 becomes "-1,29".
        AppTestSupport.settle();
        assertEquals("-1,29", server.state().user("10001").get("reg_age").getAsString());
    }
}
