package com.mm.michat.collect.fragment;

import android.os.Bundle;

import com.mm.michat.home.ui.fragment.VideoTrendsListFragment;

/**
 * The "shortvideo" tab of the hall: the two-column grid of video trends of VideoTrendsListFragment
 * for the tab's type, on the same layout (fragment_shortvideo_list).
 */
public class ShortVideoListFragment extends VideoTrendsListFragment {

    public static ShortVideoListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
