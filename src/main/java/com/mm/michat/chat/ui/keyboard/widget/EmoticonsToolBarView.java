/*
 * Builds a horizontally scrolling row of page set buttons. addToolItem makes one image or text
 * button per set, tags it with the set's uuid and keeps it in the buttons list. setToolBtnSelect
 * walks that list to highlight the button whose tag matches and scrolls to it. The first button
 * added is selected at once. A tap only forwards the set to the listener, so the caller decides
 * whether to switch pages and call setToolBtnSelect.
 */
package com.mm.michat.chat.ui.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of page set buttons under the emoticon pager: one button per page set, the shown
 * set's button highlighted; a tap tells the {@link OnToolBarItemClickListener}.
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    /**
     * This layout is the scroll view's single child, so the buttons line up in it and the whole
     * row scrolls together.
     */
    protected final LinearLayout items;
    /**
     * Holds the same buttons in the order they were added; setToolBtnSelect iterates this list
     * rather than the layout.
     */
    private final List<View> buttons = new ArrayList<>();
    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }

    /** Adds the button of a page set: its icon (a drawable name or an image url), or its icon text. */
    public void addToolItem(final PageSetEntity pageSetEntity) {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        String icon = pageSetEntity.getIconUri();
        // A non-empty icon is first looked up as a drawable name in this package, where 0 means no
        // such drawable exists.
        int res = TextUtils.isEmpty(icon) ? 0 : getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
        View button;
        // An image is used when the drawable exists or the icon starts with http, "/" or "file:";
        // any other icon is shown as the button's text.
        if (res != 0 || (icon != null && (icon.startsWith("http") || icon.startsWith("/") || icon.startsWith("file:")))) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (res != 0) {
                image.setImageResource(res);
            } else {
                Glide.with(getContext()).load(icon).into(image);
            }
            button = image;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            text.setText(icon == null ? "" : icon);
            button = text;
        }
        button.setPadding(pad, pad / 2, pad, pad / 2);
        // setToolBtnSelect compares this uuid tag against the id it is given.
        button.setTag(pageSetEntity.getUuid());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onToolBarItemClick(pageSetEntity);
            }
        });
        // Buttons have a fixed width of 56dp, which is 112 px each at density 2.
        int width = (int) (56 * getResources().getDisplayMetrics().density);
        items.addView(button, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.add(button);
        // The first set is selected as soon as its button exists; later buttons start unselected.
        if (buttons.size() == 1) setToolBtnSelect(pageSetEntity.getUuid());
    }

    /** Highlights the button of the page set with this id. */
    public void setToolBtnSelect(String uuid) {
        for (View button : buttons) {
            // A null uuid leaves every button unselected.
            boolean selected = uuid != null && uuid.equals(button.getTag());
            button.setSelected(selected);
            button.setBackgroundColor(selected ? Color.parseColor("#E5E5E5") : Color.TRANSPARENT);
            if (selected) smoothScrollTo(button.getLeft(), 0);
        }
    }
}
