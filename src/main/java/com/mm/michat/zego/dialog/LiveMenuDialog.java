/*
 * Shows a fixed menu whose rows are the names array; a tap posts the action at the same index as a
 * JumpEvent on the default EventBus, then closes the panel. Anchors and viewers get different
 * pairs of arrays.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import unnamed.JumpEvent;

/** The room's more-menu; "isAnchor" adds the anchor's camera and beauty entries. A tap posts the room's JumpEvent. */
public class LiveMenuDialog extends ListPanelDialog {

    private static final String[] ANCHOR_ACTIONS = {"set_beauty", "set_camera", "set_text_size", "open_private_msg", "open_prop_bag", "open_shop"};
    private static final String[] ANCHOR_NAMES = {"美颜", "翻转镜头", "字体大小", "私信", "道具福袋", "商城"};
    private static final String[] USER_ACTIONS = {"set_text_size", "open_private_msg", "open_luck", "open_prop_bag", "open_shop"};
    private static final String[] USER_NAMES = {"字体大小", "私信", "幸运抽奖", "道具福袋", "商城"};

    /**
     * actions and names are parallel: an override must return both in the same order and length,
     * since onRowClick indexes actions by the tapped row.
     */
    protected String[] actions(Bundle args) {
        return args.getBoolean("isAnchor") ? ANCHOR_ACTIONS : USER_ACTIONS;
    }

    protected String[] names(Bundle args) {
        return args.getBoolean("isAnchor") ? ANCHOR_NAMES : USER_NAMES;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "更多";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList(names(args));
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        // For a viewer, tapping row 2 (幸运抽奖) posts "open_luck".
        EventBus.getDefault().post(new JumpEvent(actions(args())[position]));
        dismissAllowingStateLoss();
    }
}
