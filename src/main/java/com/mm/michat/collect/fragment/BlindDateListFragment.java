package com.mm.michat.collect.fragment;

import com.mm.michat.liveroom.fragment.LiveListFragment;
import com.mm.michat.liveroom.model.LiveListInfo;

import java.util.Iterator;

/**
 * The "blind_date" and "exclusive" tabs of the live page: the blind-date rooms of the tab's key
 * and type. A room that turned private while the user only watched it (privateRoomId, set by the
 * room when it sends the user out) is left out of the list.
 */
public class BlindDateListFragment extends LiveListFragment {
    /** The room that became private and put this user out; not offered again. */
    public static String privateRoomId = "";

    public static BlindDateListFragment newInstance(String key, String type, int newAd) {
        BlindDateListFragment fragment = new BlindDateListFragment();
        fragment.setArguments(arguments(key, type, newAd));
        return fragment;
    }

    @Override
    protected void show() {
        if (privateRoomId != null && privateRoomId.length() > 0) {
            for (Iterator<LiveListInfo> it = rooms.iterator(); it.hasNext(); ) {
                if (privateRoomId.equals(it.next().room_id)) {
                    it.remove();
                }
            }
        }
        super.show();
    }
}
