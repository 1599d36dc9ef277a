/*
 * Builds the menu rows from the "bean" argument's first and then second line of entries, keeping a
 * parallel list of the entries shown so a tapped row maps back to its entry's mark and jump link
 * for the bar's listener. setUnreadCount and setLinkRequestVisible rewrite the arguments and
 * rebuild the rows while the panel is on screen. Every dismissal, by a row tap or by the close
 * button, ends in the listener's onMenuDismissed.
 */
package com.mm.michat.zego.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.collect.widget.BottomMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room bar's "more" menu: the two lines of entries of "bean"; the link-request entry only while
 * "isShowLinkReq", the unread count ("unRead") beside the message entry. A tap hands the entry's
 * mark and link to the bar's listener.
 */
public class LiveBottomMoreDialog extends ListPanelDialog {

    private BottomMenuView.OnClickMenuListener listener;
    /**
     * Entries in the same order as the displayed rows; fixedRows refills it each time it builds
     * the rows, and onRowClick reads it by position.
     */
    private final List<BlindBottomMenuBean.SubMenuDataBean.LineOneBean> shown = new ArrayList<>();

    public void setMenuListener(BottomMenuView.OnClickMenuListener listener, LiveBottomMoreDialog dialog) {
        this.listener = listener;
    }

    public void setUnreadCount(String count) {
        // The value reaches fixedRows only when the fragment has arguments, since args() otherwise
        // hands out a new Bundle on each call.
        args().putString("unRead", count);
        refresh();
    }

    public void setLinkRequestVisible(boolean visible) {
        args().putBoolean("isShowLinkReq", visible);
        refresh();
    }

    private void refresh() {
        // Rebuilds only once the content exists; before that, buildContent calls fixedRows itself
        // with the updated arguments.
        if (getDialog() != null || getView() != null) {
            showRows(fixedRows(args()));
        }
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "更多";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        shown.clear();
        List<String> rows = new ArrayList<>();
        BlindBottomMenuBean.SubMenuDataBean bean = (BlindBottomMenuBean.SubMenuDataBean) args.getSerializable("bean");
        if (bean == null) {
            return rows;
        }
        List<BlindBottomMenuBean.SubMenuDataBean.LineOneBean> all = new ArrayList<>();
        if (bean.getLine_one() != null) {
            all.addAll(bean.getLine_one());
        }
        if (bean.getLine_two() != null) {
            all.addAll(bean.getLine_two());
        }
        String unread = args.getString("unRead");
        for (BlindBottomMenuBean.SubMenuDataBean.LineOneBean item : all) {
            // The link-request entry is skipped in both shown and the rows, so the two stay
            // aligned by position.
            if (BottomMenuView.LINK.equals(item.getMenu_mark()) && !args.getBoolean("isShowLinkReq")) {
                continue;
            }
            shown.add(item);
            String name = item.getMenu_name() == null ? "" : item.getMenu_name();
            boolean message = BottomMenuView.LETTER.equals(item.getMenu_mark());
            // The count is appended only to the message entry and only when it is non-empty and
            // not "0": an entry named 私信 with "unRead" "5" reads "私信 (5)", with "0" just "私信".
            rows.add(message && !TextUtils.isEmpty(unread) && !"0".equals(unread) ? name + " (" + unread + ")" : name);
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        // Ignores a tap whose position has no entry in shown.
        if (position >= shown.size()) {
            return;
        }
        BlindBottomMenuBean.SubMenuDataBean.LineOneBean item = shown.get(position);
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClick(item.getMenu_mark(), item.getJump_url());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the one after a row tap and the close button.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onMenuDismissed();
        }
    }
}
