package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A press and hold on a view: after the long-press time the callback hears 1 (show), and when
 * the finger lifts or leaves, 0 (hide). A short tap goes on as a click.
 */
public class GestureTouchListener implements View.OnTouchListener {
    private final FaceOrderCallback callback;
    private boolean shown;
    private Runnable pending;

    public GestureTouchListener(FaceOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                shown = false;
                pending = new Runnable() {
                    @Override
                    public void run() {
                        shown = true;
                        callback.onclick(1, v);
                    }
                };
                v.postDelayed(pending, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(pending);
                if (shown) {
                    callback.onclick(0, v);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                shown = false;
                return true;
            default:
                return true;
        }
    }
}
