/*
 * Wraps one PopupWindow that PopupBuilder creates from a content view, sized to fit that content.
 * showAtLocation or showAsDropDown displays it, and dismiss hides it. The builder's focusable flag
 * defaults to true. Each window it creates gets a transparent background and is outside-touchable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup window around a view, built with {@link PopupBuilder}. */
public class PopupManager {
    private final PopupWindow window;

    private PopupManager(PopupWindow window) {
        this.window = window;
    }

    /** Shows the popup at x, y of the anchor's window (gravity as PopupWindow's). */
    public PopupManager showAtLocation(View anchor, int gravity, int x, int y) {
        window.showAtLocation(anchor, gravity, x, y);
        return this;
    }

    public PopupManager showAsDropDown(View anchor, int x, int y) {
        window.showAsDropDown(anchor, x, y);
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Dismissing a popup that is not showing does nothing, so dismiss may be called repeatedly.
     */
    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public static class PopupBuilder {
        private final Context context;
        private View view;
        private boolean focusable = true;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupManager create() {
            PopupWindow w = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            // PopupWindow needs a background drawable for outside touches to dismiss it on older
            // platform versions; a transparent one keeps the content view's own look.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setOutsideTouchable(true);
            return new PopupManager(w);
        }
    }
}
