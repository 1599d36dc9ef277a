/*
 * A modal dialog whose layout is built entirely in code: a white vertical panel with a centred
 * title, the message and one 确定 button. It starts non-cancelable, so the button is the only way to
 * close it unless setCancelOutside(true) is called. The setters return the dialog so calls can be
 * chained.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a message and one button that calls the listener (which closes the dialog). */
public class TipsDialog extends Dialog {

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    private final TextView titleView;
    private final TextView messageView;

    /**
     * The theme is passed on to Dialog. The padding values are raw pixels, not dp.
     */
    public TipsDialog(Context context, int theme, String message, final OnButtonClickListener listener) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 32, 40, 24);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setPadding(0, 16, 0, 16);
        messageView.setText(message);
        TextView button = new TextView(context);
        button.setText("确定");
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 20, 0, 8);
        button.setTextColor(Color.parseColor("#ffce21"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog is handed to it and is not dismissed here.
                // Only a null listener makes the button dismiss the dialog itself.
                if (listener != null) {
                    listener.onClick(TipsDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(titleView);
        root.addView(messageView);
        root.addView(button);
        setContentView(root);
        // Back-key cancel is off from the start, and outside touches cancel nothing until
        // setCancelOutside changes this.
        setCancelable(false);
    }

    /**
     * The title stays empty until this is called.
     */
    public TipsDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TipsDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Sets back-key cancel and outside-touch cancel to the same value, which overrides the false
     * set in the constructor.
     */
    public TipsDialog setCancelOutside(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
