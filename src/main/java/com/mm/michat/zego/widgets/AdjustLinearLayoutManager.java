package com.mm.michat.zego.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that survives an adapter changed under it while a layout runs
 * (the lost layout is dropped instead of crashing the list).
 */
public class AdjustLinearLayoutManager extends LinearLayoutManager {
    public AdjustLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
