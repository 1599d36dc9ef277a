package com.mm.michat.home.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;

/** A photo trend in a user's own trend list: the trend list's photo row. */
public class UserTrendsPhotoViewHolder extends DynamicPhotoViewHolder {

    public static final String PHOTO = DynamicPhotoViewHolder.PHOTO;

    /** The comment count (the row's tv_discuss_count). */
    public TextView tvDiscuss_count;

    public UserTrendsPhotoViewHolder(ViewGroup parent, FragmentManager fragmentManager, String type) {
        super(parent, fragmentManager, type, (Activity) parent.getContext());
        tvDiscuss_count = tv_discuss_count;
    }
}
