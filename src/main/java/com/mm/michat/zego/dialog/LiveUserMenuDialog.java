/*
 * Builds the viewer's menu from flags instead of the base class's fixed viewer arrays, with no
 * lucky-draw entry, and reuses the tap handling of LiveMenuDialog.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewer's more-menu: "isShowLinkReq" adds the voice-link request, "isShowUnreader" marks
 * unread private messages. A tap posts the room's JumpEvent.
 */
public class LiveUserMenuDialog extends LiveMenuDialog {

    @Override
    protected String[] actions(Bundle args) {
        List<String> actions = new ArrayList<>();
        // The same flag gates both lists, so with "isShowLinkReq" set row 0 is the link request
        // and every later action shifts down by one.
        if (args.getBoolean("isShowLinkReq")) {
            actions.add("live_voice_link");
        }
        actions.add("set_text_size");
        actions.add("open_private_msg");
        actions.add("open_prop_bag");
        actions.add("open_shop");
        return actions.toArray(new String[0]);
    }

    @Override
    protected String[] names(Bundle args) {
        List<String> names = new ArrayList<>();
        if (args.getBoolean("isShowLinkReq")) {
            names.add("申请连麦");
        }
        names.add("字体大小");
        // Only the row text changes with "isShowUnreader"; the action at this position stays
        // "open_private_msg".
        names.add(args.getBoolean("isShowUnreader") ? "私信 (有未读)" : "私信");
        names.add("道具福袋");
        names.add("商城");
        return names.toArray(new String[0]);
    }
}
