package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sizes a badge button: width and height in dp, the margins (left, top, right, bottom) in dp,
 * and, when given, the text size in sp as the first of sizes.
 */
public class ButtonSizeUtils {

    public static void setButtonSize(TextView button, Context context, int widthDp, int heightDp,
                                     int left, int top, int right, int bottom, int... sizes) {
        if (button == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(0, 0);
        }
        lp.width = DensityUtils.dp2px(context, widthDp);
        lp.height = DensityUtils.dp2px(context, heightDp);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(DensityUtils.dp2px(context, left), DensityUtils.dp2px(context, top),
                    DensityUtils.dp2px(context, right), DensityUtils.dp2px(context, bottom));
        }
        button.setLayoutParams(lp);
        if (sizes != null && sizes.length > 0 && sizes[0] > 0) {
            button.setTextSize(sizes[0]);
        }
    }
}
