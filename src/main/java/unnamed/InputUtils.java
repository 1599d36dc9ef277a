package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether the soft keyboard is up over the window of a view: it is taken as up when the visible
 * part of the window is shorter than the screen by more than a quarter.
 */
public class InputUtils {
    public static boolean isKeyboardShown(View view) {
        if (view == null) {
            return false;
        }
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getResources().getDisplayMetrics().heightPixels;
        return screenHeight - visible.bottom > screenHeight / 4;
    }
}
