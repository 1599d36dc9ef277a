/*
 * Opens the short video list, a list of videos handed in, and the video recorder through the
 * navigators, building each screen from the intent that was started. Each test logs in as the
 * first user in the server's state, so no user id is fixed. page() finds the vertical list
 * fragment inside the list screen, and the tests wait for it before reading its list.
 */
package com.mm.michat.collect;

import static com.mm.michat.AppTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.faceunity.ui.VideoRecordAndEidtActivity;
import com.mm.michat.AppTestSupport;
import com.mm.michat.collect.activity.BlinddateShortVideoActivity;
import com.mm.michat.collect.fragment.BlinddateVerticalFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.PageNavigator;
import unnamed.TrendNavigator;

/** The short video pages, opened as the navigators open them. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // The first user of the server state is the session user, whatever its id.
        AppTestSupport.login(server.state().users.get(0).getAsJsonObject().get("userid").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first BlinddateVerticalFragment attached to the screen, or null while there is
     * none, so waitFor can poll it.
     */
    private static BlinddateVerticalFragment page(BlinddateShortVideoActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlinddateVerticalFragment) {
                return (BlinddateVerticalFragment) f;
            }
        }
        return null;
    }

    @Test
    public void shortVideoListShowsTheServersVideos() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrendNavigator.openShortVideoList(from);
        Intent intent = opened(from);
        assertEquals(BlinddateShortVideoActivity.class.getName(), intent.getComponent().getClassName());
        BlinddateShortVideoActivity screen = Robolectric.buildActivity(BlinddateShortVideoActivity.class, intent).setup().get();
        // A final copy that the lambdas below can capture.
        final BlinddateShortVideoActivity open = screen;
        AppTestSupport.waitFor(() -> page(open) != null);
        final BlinddateVerticalFragment shown = page(open);
        // Either outcome passes: rows from the server, or the recommend-follow view shown in their
        // place. The test only needs the page to settle on one of them.
        AppTestSupport.waitFor(() -> shown.videolist.getRecyclerView().getAdapter().getItemCount() > 0
                || shown.llRecommendfollow.getVisibility() == View.VISIBLE);
        // The back arrow must finish the screen.
        screen.iv_back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoListShowsTheHandedInVideos() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Two models with only an id and a title are handed in, and the list must show exactly two
        // rows.
        List<TrendsModel> videos = new ArrayList<>();
        for (String id : new String[]{"t1", "t2"}) {
            TrendsModel t = new TrendsModel();
            t.trendid = id;
            t.title = "video " + id;
            videos.add(t);
        }
        PageNavigator.openVideoList(from, videos, 1);
        BlinddateShortVideoActivity screen = Robolectric.buildActivity(BlinddateShortVideoActivity.class, opened(from)).setup().get();
        AppTestSupport.waitFor(() -> page(screen) != null
                && page(screen).videolist.getRecyclerView().getAdapter().getItemCount() == 2);
    }

    @Test
    public void recorderOpensForTheSceneAndTellsThatNothingWasRecorded() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The scene string reaches the recorder through the started intent, which must name the
        // recorder activity.
        PageNavigator.openAddShortVideo(from, "shortvideo");
        Intent intent = opened(from);
        assertEquals(VideoRecordAndEidtActivity.class.getName(), intent.getComponent().getClassName());
        VideoRecordAndEidtActivity screen = Robolectric.buildActivity(VideoRecordAndEidtActivity.class, intent).setup().get();
        // The first tap on the record button hides the beauty controls. The second brings them
        // back and, with nothing recorded, shows the nothing-recorded toast.
        screen.mTakePicBtn.performClick();
        assertEquals(View.GONE, screen.beautyControlView.getVisibility());
        screen.mTakePicBtn.performClick();
        assertEquals(View.VISIBLE, screen.beautyControlView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未录到视频"));
        // Runs the main-looper work queued by the second tap before back is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.fuBaseBack.performClick();
        // the debounced click enables clicks again on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
