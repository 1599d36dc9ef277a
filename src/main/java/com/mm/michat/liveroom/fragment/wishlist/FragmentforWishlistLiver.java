package com.mm.michat.liveroom.fragment.wishlist;

import android.os.Bundle;

/** The anchor's own wish list ("anchor_id", "room_id") and how far each wish has come. */
public class FragmentforWishlistLiver extends FragmentforWishlistViewer {

    @Override
    protected String panelTitle(Bundle args) {
        return "我的心愿单";
    }
}
