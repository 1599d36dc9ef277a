package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

/** A tip at the bottom of the screen with one button (and a cancel button when cancel text is given). */
public class BottomDialog extends ConfirmDialog {

    public interface ClickListener extends OnConfirmListener {
    }

    public BottomDialog(Context context, int theme, String tip, String cancelText, ClickListener listener) {
        super(context, theme, tip, listener);
        setCancelText(TextUtils.isEmpty(cancelText) ? "" : cancelText);
        setConfirmText("确定");
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public BottomDialog setButtonColor(String color) {
        setConfirmColor(color);
        return this;
    }

    public BottomDialog setCancelOnTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
