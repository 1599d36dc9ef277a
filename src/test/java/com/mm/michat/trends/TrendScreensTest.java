/*
 * Robolectric tests that open the trend screens through the app's own navigators against a local
 * BackendServer and check three things: the text the screens show, their layout after a fixed-size
 * draw, and what the server holds afterwards. setUp starts a fresh server and logs in before each
 * test, and tearDown stops that server. The helpers text, shown and lastRow read a screen's
 * visible text so that AppTestSupport.waitFor can poll until the server's answers have arrived.
 * Some tests change server.state() before opening a screen, as the notice test does by adding a
 * notice.
 */
package com.mm.michat.trends;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.TrendDetailActivity;
import com.mm.michat.home.ui.activity.TrendNoticeActivity;
import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;
import com.mm.michat.home.ui.fragment.HallFragment;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.ui.activity.TopicTrendListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.PageNavigator;
import unnamed.RecyclerArrayAdapter;
import unnamed.TrendNavigator;

/** The trend screens, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrendScreensTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so server-side changes made by one test
     * never reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // The notice test calls login again with 10001, replacing this user for that test only.
        AppTestSupport.login("10003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Walks the tree depth first, with a view's own text before its children's. EditText is a
     * TextView, so text that has been typed but not sent is also collected.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String shown(Activity screen) {
        // The decor view is the root of the whole window, so everything drawn in it is included.
        return text(screen.getWindow().getDecorView());
    }

    /** The comment list scrolled to its end, and the text it shows there. */
    private static String lastRow(TrendDetailActivity detail) {
        RecyclerView list = detail.recycler_view.getRecyclerView();
        // RecyclerView binds only the rows in view, so a comment past the screen's end would be
        // missing from text(list) without this scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs the queued main-thread work, including the layout pass after the scroll that binds
        // the last rows.
        shadowOf(Looper.getMainLooper()).idle();
        return text(list);
    }

    private static TrendDetailActivity openDetail(String trendId) {
        // The navigator needs a screen to start from; open then yields the TrendDetailActivity it
        // was asked to start.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openTrendDetail(from, trendId, 0, "", "", "");
        return open(from, TrendDetailActivity.class);
    }

    @Test
    public void detailShowsTheTrendAndItsCommentsAndANewComment() throws Exception {
        TrendDetailActivity detail = openDetail("2001");
        // Both conditions are needed: the header can appear before the comments load. Trend 2001
        // starts with one comment on the server, which is why the count after one send is expected
        // to be 2.
        AppTestSupport.waitFor(() -> shown(detail).contains("今天天气真好") && lastRow(detail).contains("真不错！"));
        // drawn, the trend's one picture takes two thirds of the header's width, square
        detail.recycler_view.getRecyclerView().scrollToPosition(0);
        AppTestSupport.draw(detail.getWindow().getDecorView(), 720, 1280);
        View nine = detail.findViewById(R.id.nine);
        assertEquals(((View) nine.getParent()).getWidth(), nine.getWidth());
        // Integer division: a width of 700 expects a height of 466.
        assertEquals(nine.getWidth() * 2 / 3, nine.getHeight());
        // the code sets no sex badge, and a photo trend's video player stays hidden
        assertEquals(View.GONE, detail.findViewById(R.id.rb_lady).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rb_man).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.trendvideo_view).getVisibility());
        // the name stands beside the avatar
        int[] head = new int[2];
        int[] name = new int[2];
        detail.findViewById(R.id.cirheadpho).getLocationInWindow(head);
        detail.findViewById(R.id.tv_nickname).getLocationInWindow(name);
        // The name must lie to the right of the avatar, and vertically within one avatar height of
        // it.
        assertTrue(name[0] > head[0] && Math.abs(name[1] - head[1]) < detail.findViewById(R.id.cirheadpho).getHeight());

        detail.et_chat.setText("我也想去");
        detail.rb_send.performClick();
        // The array is fetched once and polled below, so the wait only ends if the server appends
        // to this same array rather than replacing it.
        JsonArray comments = server.state().trend("2001").getAsJsonArray("comments");
        AppTestSupport.waitFor(() -> comments.size() == 2);
        // Index 1, after the comment that was already there.
        assertEquals("我也想去", comments.get(1).getAsJsonObject().get("content").getAsString());
        AppTestSupport.waitFor(() -> lastRow(detail).contains("我也想去"));
        // The input box is emptied after a successful send.
        assertEquals("", detail.et_chat.getText().toString());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        TrendDetailActivity detail = openDetail("2002");
        AppTestSupport.waitFor(() -> shown(detail).contains("周末一起爬山吗"));
        // Sends with the input box left empty.
        detail.rb_send.performClick();
        AppTestSupport.settle();
        assertEquals("说点什么吧...", ShadowToast.getTextOfLatestToast());
        // Trend 2002 has no comments, and the refused send must not add one.
        assertEquals(0, server.state().trend("2002").getAsJsonArray("comments").size());
    }

    @Test
    public void noticeEntryOfTheHallListsTheServersNotices() throws Exception {
        // The notice is addressed to 10001, so that user must be the one signed in.
        AppTestSupport.login("10001");
        JsonObject like = new JsonObject();
        like.addProperty("to", "10001");
        like.addProperty("from", "10004");
        like.addProperty("trendid", "2001");
        like.addProperty("kind", "like");
        like.addProperty("content", "赞了你的动态");
        like.addProperty("time", server.state().trend("2001").get("time").getAsLong());
        like.addProperty("is_read", "0");
        // Added before HomeActivity opens, so the first notice request already finds it.
        server.state().notices.add(like);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab click is only made once the first tab's fragment exists.
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("first") != null);
        home.findViewById(R.id.home_tab_trends).performClick();
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trends") != null);
        HallFragment hall = (HallFragment) home.getSupportFragmentManager().findFragmentByTag("trends");
        hall.rl_trend.performClick();
        TrendNoticeActivity notices = open(home, TrendNoticeActivity.class);
        AppTestSupport.waitFor(() -> shown(notices).contains("赞了你的动态"));
        // The liker's nickname is read from the server's data rather than written into the test.
        assertTrue(shown(notices).contains(server.state().user("10004").get("nickname").getAsString()));
        // drawn, the name stands beside the avatar and the likers' heads take their own height
        AppTestSupport.draw(notices.getWindow().getDecorView(), 720, 1280);
        int[] at = new int[2];
        notices.findViewById(R.id.tv_name).getLocationInWindow(at);
        // With the avatar at the left edge, an x at least its width means the name starts past it.
        assertTrue(at[0] >= notices.findViewById(R.id.iv_head).getWidth());
        View heads = notices.findViewById(R.id.recycle_view);
        // Allows up to 16 px between the heads row's own height and the height of its first child.
        assertEquals(((ViewGroup) heads).getChildAt(0).getHeight(), heads.getHeight(), 16);
    }

    @Test
    public void previewOpensAtTheGivenPicture() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        List<TrendsModel.PicturesBean> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TrendsModel.PicturesBean p = new TrendsModel.PicturesBean();
            // The URLs point at the test server's port, but the pictures themselves are never
            // checked.
            p.url = "https://127.0.0.1:" + server.port() + "/img/trend_2003_" + i + ".png";
            p.isvideo = "0";
            pictures.add(p);
        }
        PageNavigator.previewPhotos(from, pictures, 2, true);
        TrendsPhoPreViewActivity preview = open(from, TrendsPhoPreViewActivity.class);
        // Index 2 is the third of the three pictures.
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem());
        // The counter is one-based: index 2 of 3 shows "3/3".
        assertEquals("3/3", preview.tvPager.getText().toString());
    }

    @Test
    public void topicScreenListsThatTopicsTrends() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openTopicDetail(from, "1", "", "周末去哪儿", "分享你的周末");
        TopicTrendListActivity topic = open(from, TopicTrendListActivity.class);
        @SuppressWarnings("unchecked")
        RecyclerArrayAdapter<TrendsModel> rows = (RecyclerArrayAdapter<TrendsModel>) topic.recyclerView.getRecyclerView().getAdapter();
        // Topic "1" has two trends on the server, listed as 2001 and then 2007.
        AppTestSupport.waitFor(() -> rows.getCount() == 2);
        assertEquals("2001", rows.getItem(0).trendid);
        assertEquals("2007", rows.getItem(1).trendid);
        assertTrue(shown(topic).contains("周末去哪儿"));
        // drawn, the topic's header spans the list, and the back button shows above it
        AppTestSupport.draw(topic.getWindow().getDecorView(), 720, 1280);
        // After the draw, the first child of the list is the topic's header.
        View header = topic.recyclerView.getRecyclerView().getChildAt(0);
        assertEquals(topic.recyclerView.getWidth(), header.getWidth());
        View back = topic.findViewById(R.id.iv_back_has_bg);
        // The product of the two alphas is exactly 1 only when neither the button nor its parent
        // is faded.
        assertEquals(1f, back.getAlpha() * ((View) back.getParent()).getAlpha(), 0f);
    }
}
