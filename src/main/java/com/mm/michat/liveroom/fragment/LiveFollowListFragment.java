package com.mm.michat.liveroom.fragment;

/**
 * The "follow" tab of the live page: the live rooms of the anchors that the user follows. The
 * list is asked again when the tab comes back after a minute or more.
 */
public class LiveFollowListFragment extends LiveListFragment {
    private static final long STALE_MS = 60000L;

    public static LiveFollowListFragment newInstance(String key, String type) {
        LiveFollowListFragment fragment = new LiveFollowListFragment();
        fragment.setArguments(arguments(key, type, 0));
        return fragment;
    }

    public boolean isRefreshNeeded() {
        return loadedAt == 0 || System.currentTimeMillis() - loadedAt > STALE_MS;
    }
}
