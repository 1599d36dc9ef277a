/*
 * Shows five placements as rows. A tap passes the "position" argument and the Gravity flags at the
 * tapped row's index to the listener, if set, then closes.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** Lets the anchor place the sticker at "position"; the chosen gravity goes to the listener. */
public class StickersGravityDialog extends ListPanelDialog {

    private static final String[] PLACES = {"左上", "右上", "居中", "左下", "右下"};
    /**
     * Same order as PLACES, so row 1 ("右上") gives TOP | RIGHT. Each pair joins a vertical and a
     * horizontal flag, except CENTER, which covers both.
     */
    private static final int[] GRAVITIES = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.CENTER,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};

    public interface Listener {
        void onGravitySelected(int position, int gravity);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "贴纸位置";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList(PLACES);
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        if (listener != null) {
            // Two different positions meet here: the Bundle's "position" (0 when absent) goes to
            // the listener unchanged, while the row index only picks the gravity.
            listener.onGravitySelected(args().getInt("position"), GRAVITIES[position]);
        }
        dismissAllowingStateLoss();
    }
}
