package unnamed;

import android.view.MotionEvent;

/**
 * A tap on the room's screen outside its controls.
 */
public interface TouchScreenListener {
    void onClick(MotionEvent event);
}
