/*
 * Shows the treasure-chest challenge rules as a fixed list, one line of "treasure_chest_mark" per
 * row, without asking the server.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The treasure-chest challenge rules, one line of "treasure_chest_mark" a row. */
public class ChallengeDescDialog extends ListPanelDialog {

    @Override
    protected String panelTitle(Bundle args) {
        return "挑战说明";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        // A missing list becomes an empty one rather than null, so the base class shows "暂无数据"
        // instead of calling load and staying on its loading text.
        ArrayList<String> marks = args.getStringArrayList("treasure_chest_mark");
        return marks != null ? marks : new ArrayList<String>();
    }
}
