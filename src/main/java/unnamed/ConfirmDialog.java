/*
 * Builds its whole layout in code: a vertical white panel with title, message and tips views, then
 * a row with cancel and confirm buttons of equal width. The first constructor sends both taps to
 * one OnConfirmListener, with false for cancel and true for confirm. The second constructor reuses
 * the first and then replaces both tap handlers with ones that dismiss before calling the matching
 * View.OnClickListener. Setters change the views directly and return this.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-button confirm dialog: title, message and tips, a cancel and a confirm button whose texts
 * and colours the chained setters set. The listener gets the dialog and whether confirm was tapped;
 * the 7-argument form takes a click listener per button and closes itself.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView tipsView;
    private final TextView cancelView;
    private final TextView confirmView;

    public ConfirmDialog(Context context, int theme, String message, final OnConfirmListener listener) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // setPadding takes raw pixels, so these insets do not scale with screen density.
        root.setPadding(40, 32, 40, 24);
        // Title, message and tips start hidden; each one shows only once a setter gives it
        // non-empty text.
        titleView = text(root, 17, Color.parseColor("#333333"));
        messageView = text(root, 15, Color.parseColor("#333333"));
        tipsView = text(root, 13, Color.parseColor("#999999"));
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        cancelView = button(buttons, "取消", Color.parseColor("#9a9a9a"));
        confirmView = button(buttons, "确定", Color.parseColor("#ffce21"));
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // With a listener, a tap does not close the dialog; the listener gets the dialog and must
        // dismiss it itself.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this, false);
                } else {
                    dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this, true);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
    }

    /** Close-on-tap form: cancelable and outside-cancel flags, message, cancel text and a listener per button. */
    public ConfirmDialog(Context context, boolean cancelable, boolean cancelOutside, String message, String cancelText,
                         final View.OnClickListener onCancel, final View.OnClickListener onConfirm) {
        // Theme 0 and a null listener; the tap handlers that the first constructor set are
        // overwritten just below.
        this(context, 0, message, null);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOutside);
        setCancelText(cancelText);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes first, so the callback runs with the dialog already dismissed.
                dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
    }

    private TextView text(LinearLayout parent, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        view.setVisibility(View.GONE);
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView button(LinearLayout parent, String label, int color) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 8);
        // Width 0 with weight 1 gives each button an equal share of the row.
        parent.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Shared by title, message and tips: null or empty text hides the view, and anything else
     * shows it.
     */
    private static void setShown(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Back to the default texts and colours; the chain goes on from here. */
    public ConfirmDialog init() {
        // Only the two button labels are reset here; through setCancelText, a cancel button that
        // an empty text had hidden becomes visible again.
        return setCancelText("取消").setConfirmText("确定");
    }

    public ConfirmDialog initStyle() {
        return init();
    }

    /**
     * This overloads Dialog.setTitle and is picked for String arguments; it fills the title view
     * inside the layout, not the window title.
     */
    public ConfirmDialog setTitle(String title) {
        setShown(titleView, title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        setShown(messageView, message);
        return this;
    }

    public ConfirmDialog setTips(String tips) {
        setShown(tipsView, tips);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        cancelView.setText(text);
        // An empty cancel text hides the cancel button, so confirm takes the whole row.
        cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        // Only the text changes; the confirm button's visibility stays as it is.
        confirmView.setText(text);
        return this;
    }

    public ConfirmDialog setCancelColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as a
        // malformed hex code.
        cancelView.setTextColor(Color.parseColor(color));
        return this;
    }

    public ConfirmDialog setConfirmColor(String color) {
        confirmView.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * setNegativeText, setPositiveText and the two colour variants below only forward to the
     * cancel and confirm setters.
     */
    public ConfirmDialog setNegativeText(String text) {
        return setCancelText(text);
    }

    public ConfirmDialog setPositiveText(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog setNegativeTextColor(String color) {
        return setCancelColor(color);
    }

    public ConfirmDialog setPositiveTextColor(String color) {
        return setConfirmColor(color);
    }

    public CharSequence getMessageText() {
        // Returns whatever the message view holds, including empty text, even while the view is
        // hidden.
        return messageView.getText();
    }
}
