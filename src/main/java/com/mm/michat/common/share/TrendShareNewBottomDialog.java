package com.mm.michat.common.share;

import android.content.Context;

import com.mm.michat.personal.model.TrendsModel;

/** The share sheet of a trend: its share payload, stamped with the feed's scene. */
public class TrendShareNewBottomDialog extends ShareBottomDialog {

    public TrendShareNewBottomDialog() {
    }

    public TrendShareNewBottomDialog(Context context, TrendsModel trend) {
        super(context, trend != null ? trend.share : null);
    }

    public void setScene(String scene) {
        if (getShareInfo() != null) {
            getShareInfo().scene = scene;
        }
    }
}
