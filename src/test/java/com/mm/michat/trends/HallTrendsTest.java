/*
 * Robolectric tests that open the home screen's trends tab against a local backend server and
 * check what its feed pages show and send. Each test starts a server, may edit its state, logs in
 * a user, builds HomeActivity and clicks the trends tab. Helpers then find the hall's child pages
 * by their "type" argument and read their adapter data. Because the views fill in later, every
 * check first polls with AppTestSupport.waitFor. Layout checks draw the window at 720 by 1280
 * before reading sizes and positions.
 */
package com.mm.michat.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.BlinddateShortVideoActivity;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.collect.fragment.BlinddateVerticalFragment;
import com.mm.michat.collect.fragment.ShortVideoListFragment;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.TrendDetailActivity;
import com.mm.michat.home.ui.fragment.HallFragment;
import com.mm.michat.home.ui.fragment.TrendsListFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import server.BackendServer;
import server.State;
import unnamed.RecyclerArrayAdapter;

/** The hall tab's trend feeds, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallTrendsTest {
    /**
     * Set in setUp for each test; tests change its state before opening the hall, so the feeds
     * load what the test seeded.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Started before every test and stopped in tearDown, so each test's state edits go to the
        // server it started.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Login comes before the activity is built. The wait for the "first" fragment makes sure home
     * has attached its first page before the trends tab is clicked. Without it, the click could
     * land before the tab host is ready.
     */
    private HallFragment openHall(String userid) throws Exception {
        AppTestSupport.login(userid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        home.findViewById(R.id.home_tab_trends).performClick();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trends") != null);
        return (HallFragment) home.getSupportFragmentManager().findFragmentByTag("trends");
    }

    /**
     * Polls until find sees the page, then calls find again to return it, because the lambda
     * cannot hand back its result.
     */
    private static <T extends Fragment> T page(HallFragment hall, Class<T> kind, String type) throws Exception {
        AppTestSupport.waitFor(() -> find(hall, kind, type) != null);
        return find(hall, kind, type);
    }

    private static <T extends Fragment> T find(HallFragment hall, Class<T> kind, String type) {
        for (Fragment f : hall.getChildFragmentManager().getFragments()) {
            // The class and the "type" argument are both checked, since one class backs several
            // tabs ("recomm" and "new" are both TrendsListFragment). Arguments are read only for
            // fragments of the wanted class.
            if (kind.isInstance(f) && type.equals(f.getArguments().getString("type"))) {
                return kind.cast(f);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<TrendsModel> rows(TrendsListFragment feed) {
        // getAllData holds trends only. Headers are counted apart by getHeaderCount, so a trend's
        // adapter position is its index here plus the header count.
        return ((RecyclerArrayAdapter<TrendsModel>) feed.recyclerView.getRecyclerView().getAdapter()).getAllData();
    }

    @SuppressWarnings("unchecked")
    private static List<TrendsModel> videos(BlinddateShortVideoActivity screen) {
        // Takes the first BlinddateVerticalFragment on the video screen. With none yet, it returns
        // an empty list, so a size check in waitFor keeps polling instead of throwing.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlinddateVerticalFragment) {
                return ((RecyclerArrayAdapter<TrendsModel>) ((BlinddateVerticalFragment) f).videolist.getRecyclerView().getAdapter()).getAllData();
            }
        }
        return new ArrayList<>();
    }

    private static List<String> ids(List<TrendsModel> trends) {
        List<String> out = new ArrayList<>();
        for (TrendsModel t : trends) {
            out.add(t.trendid);
        }
        return out;
    }

    /** The tab titles under the view, with the badge that each shows ("" for none). */
    private static List<String> badges(View view, List<String> found) {
        // Walks the tree depth first, so titles come in layout order. A title with no badge adds
        // "", so the list size always equals the number of titles found.
        if (view instanceof BadgePagerTitleView) {
            View badge = ((BadgePagerTitleView) view).getBadgeView();
            found.add(badge == null ? "" : ((TextView) badge).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                badges(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Window coordinates let views under different parents be compared directly.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    @Test
    public void recommendedFeedShowsTheServersTrendsAndLoadsTheNextPage() throws Exception {
        // Three copies of trend 2001 get ids 2900 to 2902 and times 60, 61 and 62 later. A
        // newest-first feed then starts 2902, 2901, 2900, 2001.
        for (int i = 0; i < 3; i++) {
            JsonObject t = server.state().trend("2001").deepCopy();
            t.addProperty("trendid", "290" + i);
            t.addProperty("time", t.get("time").getAsLong() + 60 + i);
            server.state().trends.add(t);
        }
        HallFragment hall = openHall("10001");
        TrendsListFragment feed = page(hall, TrendsListFragment.class, "recomm");
        // The first page fills 10 rows; the next page brings the total to 13.
        AppTestSupport.waitFor(() -> rows(feed).size() == 10);
        assertEquals(Arrays.asList("2902", "2901", "2900", "2001"), ids(rows(feed)).subList(0, 4));

        RecyclerView list = feed.recyclerView.getRecyclerView();
        // Scrolling to the last item is what asks the feed for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTestSupport.waitFor(() -> rows(feed).size() == 13);
        List<String> all = new ArrayList<>();
        // Every trend on the server, seeded copies included, must appear somewhere in the feed.
        for (JsonObject t : State.list(server.state().trends)) {
            all.add(t.get("trendid").getAsString());
        }
        assertTrue(ids(rows(feed)).containsAll(all));
    }

    @Test
    public void likeFromARowReachesTheServerAndTheRow() throws Exception {
        HallFragment hall = openHall("10003");
        TrendsListFragment feed = page(hall, TrendsListFragment.class, "recomm");
        AppTestSupport.waitFor(() -> rows(feed).size() > 0);
        assertEquals("2001", rows(feed).get(0).trendid);
        RecyclerView list = feed.recyclerView.getRecyclerView();
        // Adapter positions begin with the header rows, so the first trend sits at position
        // header.
        int header = ((RecyclerArrayAdapter<?>) list.getAdapter()).getHeaderCount();
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(header) != null);
        DynamicPhotoViewHolder row = (DynamicPhotoViewHolder) list.findViewHolderForAdapterPosition(header);
        assertEquals("1", row.tvEvaluationok.getText().toString());
        // drawn, the trend's one picture takes two thirds of the row's width, square
        AppTestSupport.draw(hall.getActivity().getWindow().getDecorView(), 720, 1280);
        View nine = row.itemView.findViewById(R.id.nine);
        assertEquals(row.itemView.getWidth(), nine.getWidth());
        // For example, a 690 px wide picture area would be 460 px tall, using integer division.
        assertEquals(nine.getWidth() * 2 / 3, nine.getHeight());
        // the name stands beside the avatar, the comment count beside the like count, one line each
        assertEquals(top(row.cirheadpho), top(row.tvNickname), row.cirheadpho.getHeight() / 2);
        assertTrue(left(row.tvNickname) >= left(row.cirheadpho) + row.cirheadpho.getWidth());
        assertEquals(top(row.sbEvaluationok), top(row.ll_discuss), row.sbEvaluationok.getHeight() / 2);
        assertTrue(left(row.ll_discuss) > left(row.tvEvaluationok));
        // the topics above the feed take their tiles' height, not a fixed one
        View topics = list.getChildAt(0).findViewById(R.id.recycle_view);
        // The topic strip's height must be within 8 px of its first tile's bottom plus 8.
        assertEquals(((ViewGroup) topics).getChildAt(0).getBottom() + 8, topics.getHeight(), 8);

        // The row starts with one like. Clicking as user 10003 should bring the server's likes
        // array to two entries including 10003. The row text should change to "2" and the model's
        // is_up to "1".
        row.layoutEvaluationok.performClick();
        AppTestSupport.waitFor(() -> server.state().trend("2001").getAsJsonArray("likes").size() == 2);
        assertTrue(server.state().trend("2001").getAsJsonArray("likes").toString().contains("10003"));
        AppTestSupport.waitFor(() -> "2".equals(row.tvEvaluationok.getText().toString()));
        assertEquals("1", rows(feed).get(0).is_up);
    }

    @Test
    public void shortVideoTabShowsTheVideoTrends() throws Exception {
        HallFragment hall = openHall("10001");
        page(hall, TrendsListFragment.class, "recomm");
        // Waiting for "recomm" first makes sure the pager and its adapter exist before the page is
        // changed.
        hall.viewPager.setCurrentItem(3);
        ShortVideoListFragment grid = page(hall, ShortVideoListFragment.class, "shortvideo");
        // Only trends 2009 and 2010 are expected in the video grid.
        AppTestSupport.waitFor(() -> ((RecyclerArrayAdapter<?>) grid.recyclerView.getRecyclerView().getAdapter()).getCount() == 2);
        @SuppressWarnings("unchecked")
        List<TrendsModel> shown = ((RecyclerArrayAdapter<TrendsModel>) grid.recyclerView.getRecyclerView().getAdapter()).getAllData();
        assertEquals(Arrays.asList("2009", "2010"), ids(shown));
        assertEquals("1", shown.get(0).isvideo);
        // drawn, the spacer above spans both columns, so the two videos stand side by side
        AppTestSupport.draw(hall.getActivity().getWindow().getDecorView(), 720, 1280);
        RecyclerView cells = grid.recyclerView.getRecyclerView();
        // Child 0 is the spacer, whose width must be within 16 px of the grid's. Children 1 and 2
        // share a top, which shows they sit in two columns.
        assertEquals(cells.getWidth(), cells.getChildAt(0).getWidth(), 16);
        assertEquals(cells.getChildAt(1).getTop(), cells.getChildAt(2).getTop());
        // the titles fit before the notice entry: the first at the row's start, 短视频 whole before 通知
        CommonNavigator titles = (CommonNavigator) hall.hallMagicIndicator.getNavigator();
        View shortVideo = (View) titles.getPagerTitleView(3);
        assertEquals(left(hall.hallMagicIndicator), left((View) titles.getPagerTitleView(0)));
        // The right edge of the fourth title may not pass the left edge of rl_trend.
        assertTrue(left(shortVideo) + shortVideo.getWidth() <= left(hall.rl_trend));

        // a count of followed trends set later shows, capped, on one title, and every title stays
        hall.setFollowBadgeCount(150);
        List<String> badges = badges(hall.hallMagicIndicator, new ArrayList<>());
        assertEquals(hall.viewPager.getAdapter().getCount(), badges.size());
        assertEquals("99", String.join("", badges));
    }

    @Test
    public void feedWithoutTrendsShowsItsEmptyViewAndAFailedRefreshItsErrorView() throws Exception {
        // Emptied before the hall opens, so the "new" page's first load gets no trends.
        while (server.state().trends.size() > 0) {
            server.state().trends.remove(0);
        }
        HallFragment hall = openHall("10001");
        page(hall, TrendsListFragment.class, "recomm");
        // Index 2 holds the "new" page.
        hall.viewPager.setCurrentItem(2);
        TrendsListFragment feed = page(hall, TrendsListFragment.class, "new");
        AppTestSupport.waitFor(() -> feed.recyclerView.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("还没有动态哦，分享一下你的动态吧~",
                ((TextView) feed.recyclerView.getEmptyView().findViewById(R.id.tv_empty)).getText().toString());

        // Pending work settles before the server stops, so the refresh below is the request that
        // meets the stopped server.
        AppTestSupport.settle();
        server.stop();
        // With the server down, the refresh must show the error view and a network failure toast.
        feed.onRefresh();
        AppTestSupport.waitFor(() -> feed.recyclerView.getErrorView().getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败，请检查您的网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoTrendsVideoOpensTheVideoScreenWithThatVideo() throws Exception {
        HallFragment hall = openHall("10001");
        TrendsListFragment feed = page(hall, TrendsListFragment.class, "recomm");
        AppTestSupport.waitFor(() -> ids(rows(feed)).contains("2009"));
        // The feed's own picture record for trend 2009 is kept to compare with what the video
        // screen later plays.
        TrendsModel.PicturesBean video = rows(feed).get(ids(rows(feed)).indexOf("2009")).pictures.get(0);
        RecyclerView list = feed.recyclerView.getRecyclerView();
        // Header count plus the trend's data index gives the adapter position of the video row.
        int at = ((RecyclerArrayAdapter<?>) list.getAdapter()).getHeaderCount() + ids(rows(feed)).indexOf("2009");
        list.scrollToPosition(at);
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        ((DynamicVideoViewHolder) list.findViewHolderForAdapterPosition(at)).trendVideoView.performClick();
        // The click should start TrendDetailActivity; open is given the launching activity and the
        // class expected.
        TrendDetailActivity detail = AppTestSupport.open(hall.getActivity(), TrendDetailActivity.class);
        AppTestSupport.waitFor(() -> detail.findViewById(R.id.trendvideo_view).isShown());
        detail.findViewById(R.id.trendvideo_view).performClick();
        BlinddateShortVideoActivity screen = AppTestSupport.open(detail, BlinddateShortVideoActivity.class);
        // The video screen should hold exactly the one tapped video.
        AppTestSupport.waitFor(() -> videos(screen).size() == 1);
        TrendsModel.PicturesBean played = videos(screen).get(0).pictures.get(0);
        // Both the video URL and its cover URL must match the record taken from the feed.
        assertEquals(video.url, played.url);
        assertEquals(video.converurl, played.converurl);
    }
}
