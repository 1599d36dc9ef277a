/*
 * Holds a text view limited to three lines with an ellipsis, and a toggle view below it.
 * setContent resets to the collapsed state and, once the text has been laid out, shows the toggle
 * only when the text was cut. The toggle's click switches between unlimited lines and three.
 */
package com.mm.michat.collect.widget.more;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text of at most three lines with a "全文" (full text) switch under it when it is longer;
 * the switch toggles between the full text and three lines ("收起").
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setMaxLines(COLLAPSED_LINES);
        content.setEllipsize(TextUtils.TruncateAt.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#5B6A91"));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the state; the toggle stays visible while expanded so the text
                // can be collapsed again.
                expanded = !expanded;
                content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                toggle.setText(expanded ? "收起" : "全文");
            }
        });
    }

    /** Shows a text, collapsed. */
    public void setContent(String text) {
        // Every new text starts collapsed, so a reused view does not keep an earlier text's
        // expanded state.
        expanded = false;
        content.setMaxLines(COLLAPSED_LINES);
        content.setText(text);
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        // The check is posted because line and ellipsis counts only exist after the text view has
        // been laid out; while the layout is still null the toggle stays hidden.
        content.post(new Runnable() {
            @Override
            public void run() {
                android.text.Layout layout = content.getLayout();
                // The text counts as cut when it has more than three lines or its last laid-out
                // line ends in an ellipsis; a layout with no lines counts as not cut.
                boolean cut = layout != null && layout.getLineCount() > 0
                        && (content.getLineCount() > COLLAPSED_LINES || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
                toggle.setVisibility(cut ? VISIBLE : GONE);
            }
        });
    }
}
