package com.mm.michat.collect.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The blind-date room with the parts that the room fragment reaches through it: the adapter of the
 * room's member list (null while the room shows none) and the clean screen, which hides the room
 * fragment's layer above the videos.
 */
public abstract class BaseSubLiveActivityK1 extends BaseLiveActivityK1 {
    public RecyclerView.Adapter memberAdapter;
    protected boolean cleanMode;

    public void setCleanMode(boolean enabled) {
        cleanMode = enabled;
        if (fragmentContainer != null) {
            fragmentContainer.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
