// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): wraps a title and shows a
// badge view at the place its rules give; with auto-cancel the badge goes when the title is
// selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private boolean autoCancelBadge = true;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        if (innerPagerTitleView == inner) {
            return;
        }
        innerPagerTitleView = inner;
        removeAllViews();
        if (inner instanceof View) {
            addView((View) inner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setBadgeView(View badge) {
        if (badgeView == badge) {
            return;
        }
        if (badgeView != null) {
            removeView(badgeView);
        }
        badgeView = badge;
        if (badge != null) {
            addView(badge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setXBadgeRule(BadgeRule rule) {
        xBadgeRule = rule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        yBadgeRule = rule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) innerPagerTitleView;
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        if (xBadgeRule != null) {
            x = edge(xBadgeRule.getAnchor(), inner) + xBadgeRule.getOffset();
        }
        if (yBadgeRule != null) {
            y = edge(yBadgeRule.getAnchor(), inner) + yBadgeRule.getOffset();
        }
        badgeView.offsetLeftAndRight(x - badgeView.getLeft());
        badgeView.offsetTopAndBottom(y - badgeView.getTop());
    }

    /**
     * The library takes the CONTENT_ anchors from the inner title's measured content bounds; this
     * stub uses the inner view's padding edges instead.
     */
    private int edge(BadgeAnchor anchor, View inner) {
        switch (anchor) {
            case LEFT:
                return inner.getLeft();
            case TOP:
                return inner.getTop();
            case RIGHT:
                return inner.getRight();
            case BOTTOM:
                return inner.getBottom();
            case CONTENT_LEFT:
                return inner.getLeft() + inner.getPaddingLeft();
            case CONTENT_TOP:
                return inner.getTop() + inner.getPaddingTop();
            case CONTENT_RIGHT:
                return inner.getRight() - inner.getPaddingRight();
            default:
                return inner.getBottom() - inner.getPaddingBottom();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
