package com.mm.michat.liveroom.powerfulrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The room's message list: a RecyclerView with a vertical list layout unless one is set. */
public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context) {
        this(context, null);
    }

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
