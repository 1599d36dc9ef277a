/*
 * Builds a horizontal row in code: a left pointer, a rounded dark body holding the image and two
 * text lines, and a right pointer. setTriangle keeps exactly one pointer visible. The constructor
 * ends by calling it, so the left pointer shows first. setGiftInfo fills the texts and loads the
 * image with Glide.
 */
package com.mm.michat.liveroom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The popup of a long-pressed gift: its image, name and description, with a small pointer on
 * the left (or, with setTriangle(true), the right) towards the gift.
 */
public class GiftLongClickPoPView extends LinearLayout {

    private final ImageView image;
    private final TextView name;
    private final TextView prompt;
    private final TextView leftPointer;
    private final TextView rightPointer;

    public GiftLongClickPoPView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are written in dp and converted here. On a density of 2, pad is 16 px and the
        // image is 96 by 96 px.
        float density = getResources().getDisplayMetrics().density;
        leftPointer = pointer(context, "◀");
        addView(leftPointer);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(HORIZONTAL);
        body.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * density);
        body.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The pointers use this same color, so each one looks like part of the body.
        bg.setColor(Color.parseColor("#E6222222"));
        bg.setCornerRadius(pad);
        body.setBackground(bg);
        image = new ImageView(context);
        body.addView(image, new LayoutParams((int) (48 * density), (int) (48 * density)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        prompt = new TextView(context);
        prompt.setTextColor(Color.parseColor("#CCCCCC"));
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(name);
        texts.addView(prompt);
        body.addView(texts);
        addView(body);
        // Both pointers stay in the layout at all times. Only their visibility changes.
        rightPointer = pointer(context, "▶");
        addView(rightPointer);
        // Makes the left pointer the default before any caller picks a side.
        setTriangle(false);
    }

    private TextView pointer(Context context, String mark) {
        TextView view = new TextView(context);
        view.setText(mark);
        view.setTextColor(Color.parseColor("#E6222222"));
        return view;
    }

    public void setGiftInfo(String url, String giftName, String description) {
        name.setText(giftName);
        prompt.setText(description);
        // An empty or null description removes the second line, so the body shrinks to the name
        // alone.
        prompt.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
        // With no url, no load starts, and the image from an earlier call stays in place.
        if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).into(image);
    }

    /** Puts the pointer on the right side (true) or the left side (false). */
    public void setTriangle(boolean right) {
        // The two calls always set opposite values, so exactly one pointer is visible.
        rightPointer.setVisibility(right ? VISIBLE : GONE);
        leftPointer.setVisibility(right ? GONE : VISIBLE);
    }
}
