package com.mm.michat.chat.ui.keyboard.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;

import unnamed.EmoticonsAdapter;

/**
 * The pager of the emoticon keyboard. It tells its {@link OnIndicatorListener} when the shown
 * page set changes, which page of the set is shown, and each move between pages of one set.
 */
public class EmoticonsFuncView extends ViewPager {

    /** Told of the shown page set and page. */
    public interface OnIndicatorListener {
        /** Another page set is shown. */
        void onPageSetChanged(PageSetEntity pageSetEntity);

        /** The page at a position of the page set is shown (first page of a newly shown set). */
        void onPageSelected(int position, PageSetEntity pageSetEntity);

        /** Moved from one page of a set to another. */
        default void onPageChanged(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
            onPageMoved(newPosition, oldPosition, pageSetEntity);
        }

        default void onPageMoved(int position, int oldPosition, PageSetEntity pageSetEntity) {
        }
    }

    private EmoticonsAdapter emoticonsAdapter;
    private OnIndicatorListener listener;
    private int currentPosition;
    private PageSetEntity currentPageSet;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageSelected(position);
            }
        });
    }

    public void setOnIndicatorListener(OnIndicatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        emoticonsAdapter = adapter instanceof EmoticonsAdapter ? (EmoticonsAdapter) adapter : null;
        currentPageSet = null;
        if (emoticonsAdapter != null && emoticonsAdapter.getCount() > 0) pageSelected(getCurrentItem());
    }

    /** Shows the first page of a page set. */
    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (emoticonsAdapter == null || pageSetEntity == null) return;
        int start = emoticonsAdapter.getPageSetStartPosition(pageSetEntity);
        if (start >= 0) setCurrentItem(start, false);
    }

    private void pageSelected(int position) {
        if (emoticonsAdapter == null) return;
        PageSetEntity set = emoticonsAdapter.getPageSetAt(position);
        if (set == null) return;
        int index = position - emoticonsAdapter.getPageSetStartPosition(set);
        if (set != currentPageSet) {
            currentPageSet = set;
            if (listener != null) {
                listener.onPageSetChanged(set);
                listener.onPageSelected(index, set);
            }
        } else if (listener != null) {
            int oldIndex = currentPosition - emoticonsAdapter.getPageSetStartPosition(set);
            listener.onPageChanged(oldIndex, index, set);
        }
        currentPosition = position;
    }
}
