package com.mm.michat.home.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.collect.adapter.DynamicVideoViewHolder;

/** A video trend in a user's own trend list: the trend list's video row. */
public class UserTrendsVideoViewHolder extends DynamicVideoViewHolder {

    public static final String VIDEO = DynamicVideoViewHolder.defaultSourceType;

    /** The comment count (the row's tv_discuss_count). */
    public TextView tvDiscuss_count;

    public UserTrendsVideoViewHolder(ViewGroup parent, FragmentManager fragmentManager, String type) {
        super(parent, fragmentManager, type, (Activity) parent.getContext());
        tvDiscuss_count = tv_discuss_count;
    }
}
