/*
 * Gesture listener that passes a fling's vertical velocity to WheelView.scrollBy and ignores the
 * horizontal one.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mm.michat.collect.widget.wheelview.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
