/*
 * Offers four fixed sticker texts as rows; a tap hands the listener the row's index and text and
 * closes the panel, which also closes when no listener is set.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** Lets the anchor choose a sticker for the screen; the choice goes to the listener. */
public class LiveStickersDialog extends ListPanelDialog {

    private static final String[] STICKERS = {"欢迎来到直播间", "求关注", "感谢礼物", "正在连麦"};

    public interface Listener {
        void onStickerSelected(int position, String sticker);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "选择贴纸";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList(STICKERS);
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        if (listener != null) {
            // The row position indexes STICKERS directly because fixedRows shows that same array
            // in the same order.
            listener.onStickerSelected(position, STICKERS[position]);
        }
        dismissAllowingStateLoss();
    }
}
