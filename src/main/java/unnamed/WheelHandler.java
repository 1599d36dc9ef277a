/*
 * Runs a WheelView's messages on the handler's looper thread, so timer tasks can ask for redraws
 * without touching the view themselves. MSG_INVALIDATE redraws, MSG_FLING starts a FLING smooth
 * scroll and MSG_SCROLL_STOP reports the selected item. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mm.michat.collect.widget.wheelview.view.WheelView;

public final class WheelHandler extends Handler {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_SCROLL_STOP = 3000;
    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                this.wheelView.invalidate();
                break;
            case MSG_FLING:
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_SCROLL_STOP:
                this.wheelView.onItemSelected();
        }
    }
}
