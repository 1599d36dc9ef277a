/*
 * Builds a warning dialog in code, without a layout file: a vertical white panel holding a centred
 * title, a padded description and a centred button that reads 我知道了 until button() replaces it. The
 * chained setters fill in text and colours after construction, and each returns the dialog, so
 * calls can be strung together before show. Every colour string goes through one helper that
 * leaves the current colour in place when parsing fails.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A warning from the server: title, description and one button, each with the colours the
 * chained setters give. The button calls the listener with confirm true.
 */
public class WarnMsgDialog extends Dialog {

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView titleView;
    private final TextView describeView;
    private final TextView buttonView;

    public WarnMsgDialog(Context context, int theme, final OnButtonClickListener listener) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // These padding values are raw pixels, not dp, so the spacing looks smaller on denser
        // screens.
        root.setPadding(40, 32, 40, 24);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        describeView = new TextView(context);
        describeView.setPadding(0, 16, 0, 16);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(0, 20, 0, 20);
        buttonView.setText("我知道了");
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, closing the dialog is left to it (it gets the dialog and true);
                // without one, the button just dismisses.
                if (listener != null) {
                    listener.onClick(WarnMsgDialog.this, true);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(titleView);
        root.addView(describeView);
        root.addView(buttonView);
        setContentView(root);
    }

    private static void color(TextView view, String color, boolean background) {
        // Color.parseColor throws on a null, unknown or malformed colour string; the catch keeps
        // the colour the view already had.
        try {
            if (background) {
                view.setBackgroundColor(Color.parseColor(color));
            } else {
                view.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            // A missing or malformed colour keeps the default.
        }
    }

    public WarnMsgDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public WarnMsgDialog titleColor(String color) {
        color(titleView, color, false);
        return this;
    }

    public WarnMsgDialog describe(String describe) {
        describeView.setText(describe);
        return this;
    }

    public WarnMsgDialog describeColor(String color) {
        color(describeView, color, false);
        return this;
    }

    public WarnMsgDialog button(String text) {
        // Null or empty text keeps the current label, so a warning without button text still shows
        // 我知道了.
        if (text != null && !text.isEmpty()) {
            buttonView.setText(text);
        }
        return this;
    }

    public WarnMsgDialog buttonText(String text) {
        return button(text);
    }

    public WarnMsgDialog buttonColor(String color) {
        color(buttonView, color, false);
        return this;
    }

    /**
     * Sets the button's background, unlike the other colour setters, which change text colour.
     */
    public WarnMsgDialog buttonBackgroundColor(String color) {
        color(buttonView, color, true);
        return this;
    }
}
