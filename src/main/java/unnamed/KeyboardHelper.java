/*
 * Watches the activity's content view for layout passes and works out whether the soft keyboard
 * covers part of the window by comparing the root view's height with the bottom of the window's
 * visible frame. The listener is called only when that shown/hidden state flips, never on every
 * layout pass. Each call to register adds a separate layout listener with its own state, so
 * registering twice reports each change twice.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard comes up over an activity and when it goes, with its
 * height in pixels.
 */
public class KeyboardHelper {
    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public static void register(Activity activity, final Listener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is hidden at the first layout pass is not reported;
            // only a shown one is.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                // The pixels of the root view below the visible frame, e.g. a root of 2000 and
                // visible.bottom of 1200 give 800.
                int keyboardHeight = screenHeight - visible.bottom;
                // A gap over a quarter of the root counts as the keyboard: 800 > 500 is shown,
                // while a 120 px navigation bar stays hidden; a zero height before the first
                // layout never counts.
                boolean nowShown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShow(keyboardHeight);
                    } else {
                        // A hide always reports 0, not the measured gap.
                        listener.onKeyboardHide(0);
                    }
                }
            }
        });
    }
}
