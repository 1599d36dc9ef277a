package com.mm.michat.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mm.michat.AppTestSupport;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MineBlindDataActivity;
import com.mm.michat.collect.widget.wheelview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;
import unnamed.PageNavigator;

/**
 * The wheel picker of the blind-date data screen: a drag of two and a bit items snaps to the
 * item two away and tells the screen, which shows the chosen month; a fling keeps turning and
 * still ends on a whole item.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WheelPickerTest {

    private static void touch(WheelView wheel, long down, long at, int action, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, 50, y, 0);
        wheel.onTouchEvent(e);
        e.recycle();
    }

    /** Rests on a whole item (the snap moves by whole pixels, so within two of one). */
    private static boolean onItem(WheelView wheel) {
        float rest = Math.abs(wheel.getTotalScrollY() % wheel.getItemHeight());
        return Math.min(rest, wheel.getItemHeight() - rest) < 2;
    }

    @Test
    public void dragSnapsToAnItemAndFlingEndsOnOne() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        try {
            AppTestSupport.login(server.state().users.get(0).getAsJsonObject().get("userid").getAsString());
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            PageNavigator.openBlindRoom(from, false);
            Intent intent = shadowOf(from).getNextStartedActivity();
            final MineBlindDataActivity screen = Robolectric.buildActivity(MineBlindDataActivity.class, intent).setup().get();
            screen.findViewById(R.id.ll_time).performClick();
            final WheelView wheel = screen.wheel_view_month;
            assertTrue("the month wheel has items", wheel.getItemsCount() > 2);
            final int before = wheel.getCurrentItem();
            final int step = before >= 2 ? -2 : 2;
            float h = wheel.getItemHeight();
            long t = SystemClock.uptimeMillis();
            // slow enough to be a drag, not a fling: finger up means "later items" (scroll down)
            touch(wheel, t, t, MotionEvent.ACTION_DOWN, 400);
            touch(wheel, t, t + 2500, MotionEvent.ACTION_MOVE, 400 - step * 1.2f * h);
            touch(wheel, t, t + 5000, MotionEvent.ACTION_MOVE, 400 - step * 1.2f * h);
            touch(wheel, t, t + 5200, MotionEvent.ACTION_UP, 400 - step * 1.2f * h);
            final String month = String.valueOf(wheel.getAdapter().getItem(before + step));
            AppTestSupport.waitFor(() -> onItem(wheel)
                    && screen.tv_start_date.getText().toString().contains("-" + month + "-"));
            assertEquals(before + step, wheel.getCurrentItem());

            // a fast fling: the wheel keeps turning, then rests on a whole item
            t = SystemClock.uptimeMillis();
            touch(wheel, t, t, MotionEvent.ACTION_DOWN, 400);
            touch(wheel, t, t + 10, MotionEvent.ACTION_MOVE, 400 + step * 0.5f * h);
            touch(wheel, t, t + 20, MotionEvent.ACTION_MOVE, 400 + step * 1.0f * h);
            touch(wheel, t, t + 30, MotionEvent.ACTION_UP, 400 + step * 1.5f * h);
            AppTestSupport.waitFor(() -> onItem(wheel)
                    && wheel.getCurrentItem() != before + step
                    && screen.tv_start_date.getText().toString().contains(
                            "-" + wheel.getAdapter().getItem(wheel.getCurrentItem()) + "-"));
        } finally {
            server.stop();
        }
    }
}
