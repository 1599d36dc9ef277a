// Stand-in for shizhefei's Indicator (com.shizhefei.view.indicator): gives a tab's text the
// selected or unselected colour and size.
package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Sets a tab's text colour, and its size when one above zero was set, on the tab or the first
 * TextView found depth-first; unlike the library, it switches at once instead of blending.
 */
public class OnTransitionTextListener implements ScrollIndicatorView.OnTransitionListener {
    private int selectColor = 0xff000000;
    private int unSelectColor = 0xff888888;
    private float selectSize = -1;
    private float unSelectSize = -1;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** The text of a tab: the tab itself when it is a TextView, else its first TextView. */
    public TextView getTextView(View tabItemView, int position) {
        if (tabItemView instanceof TextView) {
            return (TextView) tabItemView;
        }
        if (tabItemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabItemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = getTextView(group.getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onTransition(View tabItemView, int position, boolean selected) {
        TextView text = getTextView(tabItemView, position);
        if (text == null) {
            return;
        }
        text.setTextColor(selected ? selectColor : unSelectColor);
        float size = selected ? selectSize : unSelectSize;
        if (size > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
