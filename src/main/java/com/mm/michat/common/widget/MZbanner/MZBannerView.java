/*
 * Builds a ViewPager and a dot row in code and shows a list of items as pages. setPages copies the
 * list, sets a new Adapter whose pages come from the factory's holders, and draws one dot per
 * item; page changes recolour the dots. With looping on, the adapter reports many pages and maps
 * each one to an item by modulo. start and pause post and remove a Runnable on the main-thread
 * handler, which moves one page per delay.
 */
package com.mm.michat.common.widget.MZbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerHolderCreator;
import unnamed.HolderFactory;

/**
 * A banner: pages made by a {@link HolderFactory} from a list, dots below them, optional
 * endless looping and auto-advance, and a click listener that hears the page's list position.
 */
public class MZBannerView extends FrameLayout {
    /**
     * With looping on and two or more items, the adapter reports the item count times this many
     * pages; for example, 3 items give 1500 pages.
     */
    private static final int LOOP_FACTOR = 500;

    /** Hears a tap on a page, with the page's position in the list. */
    public interface BannerPageClickListener {
        void onItemClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private HolderFactory factory;
    private BannerPageClickListener clickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    /**
     * Milliseconds between advances; it is also the wait before the first advance after start.
     */
    private int delayedTime = 3000;
    private boolean playing;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once paused, or when there are fewer than two items.
            if (!playing || items.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Wraps to page 0 past the last page. For example, 3 items without looping and current
            // page 2 give next 3, which becomes 0.
            if (next >= pageCount()) {
                next = 0;
            }
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // With an id, the ViewPager's state can be saved and restored; views without one are
        // skipped.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        // Added after the ViewPager, so the dots draw on top of the pages.
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /** The pages: one holder from factory per page, filled with the item of its position. */
    public <T> void setPages(List<T> data, HolderFactory holderFactory) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        factory = holderFactory;
        viewPager.setAdapter(new Adapter());
        // Starts in the middle of the loop on a multiple of the item count, so item 0 shows with
        // room to swipe both ways. For example, 3 items give mid 750, and 750 % 3 = 0, so the
        // banner opens on page 750.
        if (canLoop && items.size() > 1) {
            int mid = pageCount() / 2;
            viewPager.setCurrentItem(mid - mid % items.size(), false);
        }
        // Runs after the adapter is set, so updateDots reads the new current page.
        buildDots();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void setDelayedTime(int millis) {
        delayedTime = millis;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Endless looping. */
    public void setmIsCanLoop(boolean loop) {
        canLoop = loop;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // After this call getCount reports the new page count, and POSITION_NONE makes every
            // page rebuild.
            adapter.notifyDataSetChanged();
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Starts the auto-advance. */
    public void start() {
        // Pausing first removes any pending advance, so repeated start calls leave only one in the
        // queue.
        pause();
        playing = true;
        handler.postDelayed(advance, delayedTime);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(advance);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending advance so the handler does not move a detached pager.
        pause();
        super.onDetachedFromWindow();
    }

    private int pageCount() {
        // A single item never loops, so 1 item gives 1 page.
        return canLoop && items.size() > 1 ? items.size() * LOOP_FACTOR : items.size();
    }

    private int itemIndex(int page) {
        // Maps a page to its list index; for example, page 751 with 3 items gives 1. An empty list
        // gives 0.
        return items.isEmpty() ? 0 : page % items.size();
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (items.size() < 2) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(indicatorVisible ? VISIBLE : GONE);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateDots();
    }

    private void updateDots() {
        int current = itemIndex(viewPager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current item's dot is white; the others are half-transparent white.
            d.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, so 17.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page gets a new holder from the factory, and a click reports the list index, not
         * the page number.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int index = itemIndex(page);
            BannerHolderCreator holder = factory.createHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), index, items.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the ViewPager drop and recreate every page on notifyDataSetChanged instead of
            // keeping the old views.
            return POSITION_NONE;
        }
    }
}
