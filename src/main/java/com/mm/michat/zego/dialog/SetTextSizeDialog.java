/*
 * Shows four size names as rows. A tap hands the size at the same index to the listener, if one is
 * set, and closes the panel.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** Lets the viewer choose the chat text size; the size (sp) goes to the listener. */
public class SetTextSizeDialog extends ListPanelDialog {

    private static final String[] NAMES = {"小", "标准", "大", "特大"};
    /**
     * Matched to NAMES by index, so "大" at row 2 gives 16f.
     */
    private static final float[] SIZES = {12f, 14f, 16f, 18f};

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float size);
    }

    private OnTextSizeChangeListener listener;

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected String panelTitle(Bundle args) {
        return "字体大小";
    }

    @Override
    protected List<String> fixedRows(Bundle args) {
        return Arrays.asList(NAMES);
    }

    @Override
    protected void onRowClick(int position, JsonObject data) {
        if (listener != null) {
            listener.onTextSizeChange(SIZES[position]);
        }
        // Closes even when no listener is set, in which case the tap changes nothing.
        dismissAllowingStateLoss();
    }
}
