/*
 * Builds its whole layout in code: a vertical white panel with the message on top, and each button
 * or check box appended below it in the order of the add and set calls. The check box writes its
 * state into the PREFS file under the hint key, and the static isHintOff reads that same entry
 * back, so a caller can skip showing the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with the buttons the caller adds: confirm and cancel buttons, a "don't remind again"
 * check box whose state is kept under the hint key, or positive / negative / neutral buttons.
 * Confirm and cancel close the dialog; positive and negative leave closing to their listeners.
 */
public class HintDialog extends Dialog {

    /**
     * The preferences file that both the check box writes and isHintOff reads; the two have to
     * agree on it.
     */
    private static final String PREFS = "hint_dialog";

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface CheckListener {
        void onCheckChanged(boolean checked);
    }

    public interface PositiveListener {
        void onPositiveClick();
    }

    public interface NegativeListener {
        void onNegativeClick();
    }

    /**
     * Every added control lands here after the message, so the order of the calls is the order on
     * screen.
     */
    private final LinearLayout root;
    private final TextView messageView;
    private String hintKey;

    public HintDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding values are raw pixels, not density-scaled.
        root.setPadding(40, 32, 40, 24);
        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.parseColor("#333333"));
        root.addView(messageView);
        setContentView(root);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** The preference key under which the check box's state is kept. */
    public void setHintKey(String key) {
        hintKey = key;
    }

    /** Whether the user asked not to be reminded under key. */
    public static boolean isHintOff(Context context, String key) {
        // A key that was never stored reads as false, meaning the hint is still on.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Null or empty text hides the button as GONE, but it is still added and still gets its
     * listener.
     */
    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        root.addView(button);
        return button;
    }

    public void addButton(String text, final ConfirmListener listener) {
        button(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; with a null listener the button only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void addButton(String text, final CancelListener listener) {
        button(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void addButton(String text, final CheckListener listener) {
        CheckBox box = new CheckBox(getContext());
        box.setText(text);
        root.addView(box);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The hint key is read at click time, so setHintKey may come before or after
                // addButton; with no key, the state is not stored and only the listener hears it.
                if (hintKey != null) {
                    getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(hintKey, isChecked).apply();
                }
                if (listener != null) {
                    listener.onCheckChanged(isChecked);
                }
            }
        });
    }

    public void setPositiveButton(String text, final PositiveListener listener) {
        button(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not close the dialog: with a null listener a tap does nothing and the
                // dialog stays open.
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
    }

    public void setNegativeButton(String text, final NegativeListener listener) {
        button(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, closing is up to that listener; only a null listener makes the
                // button close the dialog.
                if (listener != null) {
                    listener.onNegativeClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /** A third button; with no listener it closes the dialog. An empty text leaves it out. */
    public void setNeutralButton(String text, final PositiveListener listener) {
        button(text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
        });
    }
}
