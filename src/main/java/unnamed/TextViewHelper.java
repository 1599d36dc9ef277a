package unnamed;

import android.widget.TextView;

/**
 * The width that a text view has for its text, in pixels.
 */
public class TextViewHelper {
    public static int measure(TextView textView) {
        int width = textView.getWidth();
        if (width <= 0) {
            width = textView.getMaxWidth() > 0 && textView.getMaxWidth() < Integer.MAX_VALUE
                    ? textView.getMaxWidth() : textView.getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
    }
}
