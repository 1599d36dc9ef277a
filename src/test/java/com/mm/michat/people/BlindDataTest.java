/*
 * Checks the blind-date data screen for user 10002's room 5001, which is seeded with session
 * records built by session. The test opens the screen through PageNavigator.openBlindRoom and
 * reads the total for the default date range. It then widens the range with the date wheels and
 * checks the new total. Finally it seeds a bachelor group and opens the same screen with true to
 * check the group list. The server is stopped in a finally block, because the class has no
 * tearDown.
 */
package com.mm.michat.people;

import static com.mm.michat.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MineBlindDataActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;
import unnamed.PageNavigator;

/** My blind-date data, opened from the mine tab: the room's figures for the chosen days. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlindDataTest {
    /**
     * Only time and points differ between records, so the screen's total is the sum of the points
     * of the sessions inside the chosen range.
     */
    private static JsonObject session(long time, String points) {
        JsonObject s = new JsonObject();
        s.addProperty("time", time);
        s.addProperty("man_link_num", "1");
        s.addProperty("woman_link_num", "2");
        s.addProperty("hold_time", "30");
        s.addProperty("jifen", points);
        return s;
    }

    @Test
    public void myDataShowsTheServersFiguresForThePickedDays() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        try {
            AppTestSupport.login("10002");
            // The session time field is given in seconds since the epoch, so milliseconds are
            // divided by 1000.
            long now = System.currentTimeMillis() / 1000;
            JsonArray sessions = new JsonArray();
            // One session is two days back and one is now. The default range takes only today's,
            // for a total of 75; after widening, both count, giving 120 + 75 = 195.
            sessions.add(session(now - 2 * 86400, "120"));
            sessions.add(session(now, "75"));
            server.state().room("5001").add("sessions", sessions);

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // false opens the room's own figures; the later call with true opens the group view.
            PageNavigator.openBlindRoom(from, false);
            MineBlindDataActivity screen = open(from, MineBlindDataActivity.class);
            AppTestSupport.waitFor(() -> "75".equals(screen.tv_total_price.getText().toString()));
            // There is one detail row per session inside the range, so the older session is left
            // out here.
            assertEquals(1, screen.recycler_view_detail.getAdapter().getItemCount());

            // the start moved a year back takes in the session of two days ago
            screen.findViewById(R.id.ll_time).performClick();
            AppTestSupport.settle();
            // drawn until the figures have faded out, the date rows and the wheels show
            AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);
            AppTestSupport.draw(screen.getWindow().getDecorView(), 720, 1280);
            assertEquals(View.GONE, screen.sc_content.getVisibility());
            assertTrue(screen.findViewById(R.id.ll_start_date).isShown() && screen.wheel_view_year.isShown());
            assertTrue(screen.wheel_view_year.getHeight() > 0 && screen.wheel_view_year.getRight() <= screen.wheel_view_month.getLeft());
            screen.findViewById(R.id.ll_start_date).performClick();
            AppTestSupport.settle();
            // Item 1 moves the start year back; onItemSelected is called so the screen takes the
            // new year, then right_1_click applies the range.
            screen.wheel_view_year.setCurrentItem(1);
            screen.wheel_view_year.onItemSelected();
            screen.right_1_click();
            AppTestSupport.waitFor(() -> "195".equals(screen.tv_total_price.getText().toString()));
            assertEquals(2, screen.recycler_view_detail.getAdapter().getItemCount());

            // the group's data: the members of the room's bachelor group, with what they gave in the room
            JsonArray group = new JsonArray();
            group.add("10001");
            server.state().room("5001").add("group", group);
            JsonObject joined = new JsonObject();
            joined.addProperty("10001", now);
            server.state().room("5001").add("group_time", joined);
            JsonObject gave = new JsonObject();
            gave.addProperty("10001", 30);
            JsonObject contrib = new JsonObject();
            contrib.add("10002", gave);
            server.state().room("5001").add("contrib", contrib);
            PageNavigator.openBlindRoom(from, true);
            MineBlindDataActivity groupScreen = open(from, MineBlindDataActivity.class);
            AppTestSupport.waitFor(() -> groupScreen.recycler_view_group.getAdapter().getItemCount() == 1);
            // The member count and the joined count are both 1, because the single member's join
            // time lies within the range.
            assertEquals("单身团共1人，所选日期内加入1人", groupScreen.tv_desc.getText().toString());
            // A short idle lets the list bind its first row before the view holder is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = groupScreen.recycler_view_group.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("李明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("ID：880001", ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
            assertEquals("30", ((TextView) row.findViewById(R.id.tv_num_fans)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so the backend never outlives the test.
            server.stop();
        }
    }
}
