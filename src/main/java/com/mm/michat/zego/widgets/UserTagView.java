/*
 * Shows a row of small rounded labels built in code, each with white text on its own fixed colour.
 * A Builder from builder() gathers up to four badge values. apply() clears the row, adds one label
 * for each badge that is set, in a fixed order, and hides the whole view when no label is added.
 */
package com.mm.michat.zego.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A user's badges in a chat line: level, guard, fans medal (name and level) and first-recharge
 * mark, each a small coloured label. Set with builder()...apply().
 */
public class UserTagView extends LinearLayout {

    /** Collects the badges; apply() shows them. */
    public class Builder {
        /**
         * Each new builder starts with every value null, so apply shows only what was set on it
         * and no badges from an earlier apply.
         */
        private String userLevel, guardId, fansMedalName, fansMedalLevel, firstPunch;

        public Builder userLevel(String userLevel) {
            this.userLevel = userLevel;
            return this;
        }

        public Builder guardId(String guardId) {
            this.guardId = guardId;
            return this;
        }

        public Builder fansMedalName(String fansMedalName) {
            this.fansMedalName = fansMedalName;
            return this;
        }

        public Builder fansMedalLevel(String fansMedalLevel) {
            this.fansMedalLevel = fansMedalLevel;
            return this;
        }

        public Builder firstPunch(String firstPunch) {
            this.firstPunch = firstPunch;
            return this;
        }

        public void apply() {
            removeAllViews();
            if (!TextUtils.isEmpty(userLevel)) addTag("Lv." + userLevel, "#F5A623");
            // A guard id of "0" counts as no guard, as does an empty one.
            if (!TextUtils.isEmpty(guardId) && !"0".equals(guardId)) addTag("守护", "#9B59B6");
            if (!TextUtils.isEmpty(fansMedalName)) {
                // The level is appended after a space only when present: name "Fan" with level "5"
                // gives "Fan 5". A level without a name shows nothing.
                addTag(fansMedalName + (TextUtils.isEmpty(fansMedalLevel) ? "" : " " + fansMedalLevel), "#FF5C8D");
            }
            // Only the exact string "1" shows the mark.
            if ("1".equals(firstPunch)) addTag("首充", "#E74C3C");
            setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    public UserTagView(Context context) {
        this(context, null);
    }

    public UserTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public Builder builder() {
        return new Builder();
    }

    /**
     * Sizes are in dp, turned into pixels by density: with density 2, the side padding is 8 px,
     * the corners 12 px and the right margin 6 px.
     */
    private void addTag(String text, String color) {
        float density = getResources().getDisplayMetrics().density;
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextColor(Color.WHITE);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tag.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(color));
        bg.setCornerRadius(6 * density);
        tag.setBackground(bg);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (3 * density);
        addView(tag, params);
    }
}
