/*
 * Turns text with html anchors into clickable spans. setText parses such a String with
 * Html.fromHtml, swaps each URLSpan for a ClickableSpan over the same range, and turns on link
 * movement so taps reach the spans.
 */
package com.mm.michat.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.DeepLinkHandler;

/**
 * A text that may hold html links (&lt;a href="..."&gt;): they show in the span colour, without
 * underline, and a tap opens the link through DeepLinkHandler.
 */
public class AlxUrlTextView extends TextView {

    /**
     * Default link colour. setSpanColor throws IllegalArgumentException for a string that
     * Color.parseColor cannot read.
     */
    private int spanColor = Color.parseColor("#0066FF");

    public AlxUrlTextView(Context context) {
        super(context);
    }

    public AlxUrlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlxUrlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpanColor(String color) {
        spanColor = Color.parseColor(color);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a String holding "<a " is parsed; any other text, including a CharSequence that
        // already has spans, passes through unchanged.
        if (text instanceof String && ((String) text).contains("<a ")) {
            SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml((String) text));
            for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                int start = builder.getSpanStart(span), end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                // The removed URLSpan is captured, so its URL is still available when the tap
                // comes.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        DeepLinkHandler.handleUrl(span.getURL(), widget.getContext());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The colour is read at draw time, so after setSpanColor the links take
                        // the new colour on the next redraw.
                        ds.setColor(spanColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the ClickableSpans still draw, but taps do not reach
            // them.
            setMovementMethod(LinkMovementMethod.getInstance());
            super.setText(builder, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
