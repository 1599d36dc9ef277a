package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.personal.model.SysParamBean;

import java.util.List;

/**
 * Small view helpers shared by the screens: default heads, title styling, the anchor /
 * matchmaker badges, and the cached system parameters.
 */
public class ViewUtils {

    /** The placeholder head for a user of this sex ("1" man, "2" woman). */
    public static int getDefaultHead(String sex) {
        return R.drawable.head_default;
    }

    public static int getDefaultAvatar(String sex) {
        return getDefaultHead(sex);
    }

    public static int getDefaultHeadRes(String sex) {
        return getDefaultHead(sex);
    }

    public static int getAvatarRes(String sex) {
        return getDefaultHead(sex);
    }

    /** The system parameters last loaded from the server (an empty one when none is stored). */
    public static SysParamBean getSysParam() {
        SysParamBean bean = SysParamBean.paseSysPamData(
                new AppPrefs(PrefFileNames.DEFAULT).getString(HostConfig.SettingUrls.settingParamUrl, ""));
        return bean != null ? bean : new SysParamBean();
    }

    public static SysParamBean getInstance() {
        return getSysParam();
    }

    /** Bold title text. */
    public static void applyTitleStyle(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public static void applyBold(View view) {
        applyTitleStyle(view);
    }

    public static void setBold(View view) {
        applyTitleStyle(view);
    }

    public static void setTitleStyle(View view) {
        applyTitleStyle(view);
    }

    public static void styleTitleView(View view) {
        applyTitleStyle(view);
    }

    /** Moves the view down by the status bar's height. */
    public static void adjustForStatusBar(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A one-line text that scrolls when it does not fit. */
    public static void setMarquee(TextView view) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        view.setMarqueeRepeatLimit(-1);
        view.setSelected(true);
    }

    /**
     * The role badges: anchorType "1" anchor, "2" matchmaker, "3" both, else none. The matchmaker
     * badge reads 红娘 for a woman (female true) and 月老 for a man.
     */
    public static void setAnchorBadge(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                      View matchLayout, TextView matchText) {
        boolean anchor = "1".equals(anchorType) || "3".equals(anchorType);
        boolean match = "2".equals(anchorType) || "3".equals(anchorType);
        if (anchorLayout != null) {
            anchorLayout.setVisibility(anchor ? View.VISIBLE : View.GONE);
        }
        if (anchorText != null) {
            anchorText.setText("主播");
        }
        if (matchLayout != null) {
            matchLayout.setVisibility(match ? View.VISIBLE : View.GONE);
        }
        if (matchText != null) {
            matchText.setText(female ? "红娘" : "月老");
        }
    }

    public static void setAnchorInfo(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                     View matchLayout, TextView matchText) {
        setAnchorBadge(anchorType, female, anchorLayout, anchorText, matchLayout, matchText);
    }

    public static void setAnchorTag(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                    View matchLayout, TextView matchText) {
        setAnchorBadge(anchorType, female, anchorLayout, anchorText, matchLayout, matchText);
    }

    public static void setAnchorTags(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                     View matchLayout, TextView matchText) {
        setAnchorBadge(anchorType, female, anchorLayout, anchorText, matchLayout, matchText);
    }

    public static void showAnchorTags(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                      View matchLayout, TextView matchText) {
        setAnchorBadge(anchorType, female, anchorLayout, anchorText, matchLayout, matchText);
    }

    /** true when both lists hold equal items in the same order. */
    public static boolean isSameList(List<?> a, List<?> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            if (x == null ? y != null : !x.equals(y)) {
                return false;
            }
        }
        return true;
    }

    /** Tells the ad holders' views whether their page shows (their ad layouts hear it). */
    public static void setAdsVisible(List<? extends RecyclerView.ViewHolder> holders, boolean visible) {
        if (holders == null) {
            return;
        }
        for (RecyclerView.ViewHolder h : holders) {
            if (h != null && h.itemView != null) {
                h.itemView.dispatchWindowVisibilityChanged(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static void setViewsActive(List<? extends RecyclerView.ViewHolder> holders, boolean active) {
        setAdsVisible(holders, active);
    }
}
