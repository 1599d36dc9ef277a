/*
 * Scales a pager tab title between mMinScale and full size as its page enters or leaves, on top of
 * the parent's color transition. It turns fake-bold text on once the page has fully entered and
 * off once it has fully left. onSelected and onDeselected set the bold state at once.
 */
package com.mm.michat.collect.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView2 extends ColorTransitionPagerTitleView {

    /**
     * Default size factor of a title that is not selected: 0.66 draws it at 66% of full size.
     */
    private float mMinScale = 0.66f;

    public ScaleTransitionPagerTitleView2(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        if (enterPercent == 1) {
            if (!getPaint().isFakeBoldText()) { // 被选中 并且 没有 加粗
                getPaint().setFakeBoldText(true);
            }
        }

        // Linear interpolation from mMinScale to 1. For example, enterPercent 0.5 gives 0.66 +
        // 0.34 × 0.5 = 0.83.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        if (leavePercent == 1) {
            if (getPaint().isFakeBoldText()) { // 完全离开 并且 已加粗
                getPaint().setFakeBoldText(false);
            }
        }

        // Shrinks from 1 back to mMinScale. leavePercent 1 gives 1 + (0.66 − 1) × 1 = 0.66.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * No range check; the new factor takes effect on the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Changing the Paint's bold flag does not redraw the view by itself.
        getPaint().setFakeBoldText(true);   // 立刻加粗
        if (getSelectedColor() == getNormalColor()) {   // 如果颜色相同，则执行强制刷新
            invalidate();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);   // 立刻不加粗
        if (getSelectedColor() == getNormalColor()) {   // 如果颜色相同，则执行强制刷新
            invalidate();
        }
    }

}
