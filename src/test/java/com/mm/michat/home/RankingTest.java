/*
 * Checks the ranking screen, reached two ways: from the first tab's top-rank button and from an
 * app link passed to DeepLinkHandler. Before each test, setUp starts the backend and logs in as
 * 10001, and tearDown stops that same server instance. Each test changes the server state first,
 * then opens the screen and polls until the list count and the needed view holders exist before
 * reading them.
 */
package com.mm.michat.home;

import static com.mm.michat.AppTestSupport.open;
import static com.mm.michat.home.LauncherTest.firstTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.mm.michat.AppTestSupport;
import com.mm.michat.home.adapter.UserLoveRankViewHolder;
import com.mm.michat.home.adapter.UserRankViewHolder;
import com.mm.michat.home.adapter.UserRankViewHolderK1;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.RankingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import unnamed.DeepLinkHandler;

/** The rankings, opened from the first tab's button and from an app link. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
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

    private static RecyclerView.ViewHolder row(RankingActivity screen, int position) {
        // Returns null for a position that has no bound view holder yet, which is why the tests
        // poll on it before casting.
        return screen.list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theTopButtonOpensTheGoddessRankingOfTheServersWomen() throws Exception {
        // Raising the charm value of 10002 before the screen opens puts that user first, with 900
        // shown.
        server.state().user("10002").addProperty("charmvalue", "900");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        firstTab(home).iv_toprank.performClick();
        RankingActivity screen = open(home, RankingActivity.class);
        // Waiting for row 1 as well as the count makes sure holders are bound. Row 0 is a
        // UserRankViewHolder and row 1 a UserRankViewHolderK1, so the top entry uses a different
        // layout.
        AppTestSupport.waitFor(() -> screen.list.getAdapter().getItemCount() == 3 && row(screen, 1) != null);
        assertEquals("王芳", ((UserRankViewHolder) row(screen, 0)).nickname.getText().toString());
        assertEquals("魅力值 900", ((UserRankViewHolder) row(screen, 0)).tvRankcharmvalue.getText().toString());
        UserRankViewHolderK1 second = (UserRankViewHolderK1) row(screen, 1);
        assertEquals("赵雪", second.nickname.getText().toString());
        assertEquals("2", second.tv_ranking.getText().toString());
        // The logged-in user 10001 is not in this ranking, so the self-rank line shows the
        // not-ranked text.
        assertEquals("我的排名：未上榜", screen.selfRank.getText().toString());
    }

    @Test
    public void theLoveRankingShowsTheCouplesOfTheRoomsGifts() throws Exception {
        // Room 5001's contrib maps a receiver to its givers and their amounts: here 10001 gave 520
        // to 10002, which the love ranking shows as one couple worth 520.
        com.google.gson.JsonObject givers = new com.google.gson.JsonObject();
        givers.addProperty("10001", 520);
        com.google.gson.JsonObject contrib = new com.google.gson.JsonObject();
        contrib.add("10002", givers);
        server.state().room("5001").add("contrib", contrib);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link's datatype picks the love ranking and its timetype the weekly one, which the
        // title check at the end confirms.
        DeepLinkHandler.handleUrl("in://ranking?datatype=love&timetype=week", from);
        RankingActivity screen = open(from, RankingActivity.class);
        AppTestSupport.waitFor(() -> screen.list.getAdapter().getItemCount() == 1 && row(screen, 0) != null);
        UserLoveRankViewHolder couple = (UserLoveRankViewHolder) row(screen, 0);
        assertEquals("王芳", couple.tvLadynickname.getText().toString());
        assertEquals("李明", couple.tvMannickname.getText().toString());
        assertEquals("520", couple.tvFristrankcharmvalue.getText().toString());
        assertTrue(screen.title.getText().toString().contains("周榜"));
    }
}
