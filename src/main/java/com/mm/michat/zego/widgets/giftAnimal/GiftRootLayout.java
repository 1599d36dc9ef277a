/*
 * Builds one banner row per gift and stacks the rows from the bottom up in this vertical layout.
 * addGift makes the row's views, drops the oldest row when the stack is full, appends the new row,
 * then schedules that row's removal on this view's message queue. The only state the rows share is
 * this layout's child list, which the trim step and each delayed removal both change.
 */
package com.mm.michat.zego.widgets.giftAnimal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.zego.bean.GiftBean;

/**
 * The room's gift banners: each gift sent shows as a row (sender avatar, "sender: gift x count",
 * gift image) at the bottom of the stack for three seconds; at most three rows at once.
 */
public class GiftRootLayout extends LinearLayout {

    /**
     * Delay handed to postDelayed in addGift, counted from the moment the row is added.
     */
    private static final long SHOW_MILLIS = 3000;
    /**
     * Checked before each add, so a full stack gives up its oldest row first.
     */
    private static final int MAX_ROWS = 3;

    public GiftRootLayout(Context context) {
        this(context, null);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With bottom gravity the rows hug the bottom edge, and each new row is appended last, so
        // it appears lowest.
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Rounds dp to the nearest pixel; for example, 10 dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, cast to 26.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows a gift row. */
    public void addGift(GiftBean gift) {
        // A null gift adds no row and schedules no removal.
        if (gift == null) return;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#80000000"));
        bg.setCornerRadius(dp(20));
        row.setBackground(bg);
        row.setPadding(dp(4), dp(2), dp(10), dp(2));

        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(avatar, new LayoutParams(dp(32), dp(32)));
        // The 32 dp avatar slot is added even without a url, so every row keeps the same shape;
        // Glide is only asked to load when there is a url.
        if (gift.getUserAvatar() != null && !gift.getUserAvatar().isEmpty()) {
            Glide.with(getContext()).load(gift.getUserAvatar()).into(avatar);
        }

        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(dp(6), 0, dp(6), 0);
        String user = gift.getUserName() == null ? "" : gift.getUserName();
        String name = gift.getGiftName() == null ? "" : gift.getGiftName();
        // Null names become empty text and any group below 1 shows as 1; for example, group 0
        // gives "name: rose x1", and group 5 gives "x5".
        text.setText(user + ": " + name + " x" + Math.max(1, gift.getGroup()));
        row.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(getContext());
        row.addView(image, new LayoutParams(dp(32), dp(32)));
        if (gift.getGiftImage() != null && !gift.getGiftImage().isEmpty()) {
            Glide.with(getContext()).load(gift.getGiftImage()).into(image);
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        // Index 0 is the oldest row, because rows are always appended at the end.
        if (getChildCount() >= MAX_ROWS) removeViewAt(0);
        addView(row, params);
        // The runnable holds the row itself, not an index, so it still removes the right row after
        // older rows have shifted. If the trim already dropped the row, ViewGroup.removeView finds
        // no such child and changes nothing.
        final View shown = row;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(shown);
            }
        }, SHOW_MILLIS);
    }
}
